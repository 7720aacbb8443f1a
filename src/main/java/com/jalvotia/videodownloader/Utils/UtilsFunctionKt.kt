/*
 * Holds process-wide mutable state as top-level properties and provides helpers that activities
 * call: building and showing the exit dialog, logging a screen once per activity, reading the
 * accent colour, checking connectivity, starting audio extraction, requesting media scans,
 * applying a theme and setting a background. showExitDialog inflates the layout and copies each
 * child view into an ExitDialogBinding. It then wires a RatingChangeListener and three
 * ExitDialogClickListener instances to that binding, and the stored "rating" flag decides whether
 * the stars appear. applyTheme and setBackgroundImage read the global themeIndex and
 * backgroundDrawable, so those values must be set before an activity calls them. JvmName fixes the
 * facade class name, so Java callers use UtilsFunctionKt.showExitDialog and similar names.
 */
@file:JvmName("UtilsFunctionKt")

package com.jalvotia.videodownloader.Utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import bindings.ExitDialogBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.b_2
import com.jalvotia.video.player.music.player.hd.videos.R
import com.jalvotia.videodownloader.activities.MainActivity
import com.jalvotia.videodownloader.activities.VideoToMp3Activity
import com.jalvotia.videodownloader.activities.ConversionDoneCallback

import io.paperdb.Paper

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch


import views.ViewLookup

@JvmField
var ratingPrompted = false

@JvmField
var lastShownTime: Long = 0
@JvmField
var promptIntervalMs: Long = 15000

@JvmField
var skippedAdCount: Int = -2

@JvmField
var primarySetting: (() -> Any?)? = null

@JvmField
var secondarySetting: ((Any?) -> Any?)? = null

/**
 * The default 0 matches no branch in applyTheme, so activities keep their manifest theme until
 * this is set to a value from 1 to 8.
 */
@JvmField
var themeIndex: Int = 0

/** Optional cached background drawable. */
@JvmField
var backgroundDrawable: Drawable? = null

/** Reference to an ongoing audio extraction coroutine job. */
@JvmField
var audioExtractionJob: Job? = null

@JvmField
var primarySettingAlt: (() -> Any?)? = null

@JvmField
var secondarySettingAlt: (() -> Any?)? = null

@JvmField
var dialogShown = false

/**
 * Both start with the value false, so an observer receives false as soon as it starts observing;
 * as vals, the LiveData objects themselves are never replaced.
 */
@JvmField
val ratingStateFirst = MutableLiveData(false)

@JvmField
val ratingStateSecond = MutableLiveData(false)

fun showExitDialog(activity: MainActivity) {
    val dialog = Dialog(activity)
    // The layout is inflated without a parent, so its root layout params are not applied; the size
    // comes from window.setLayout below instead.
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null, false)

    // Builds the exception message from the full resource name of the missing id.
    fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    // Each lookup throws before any binding field is assigned, so a layout missing any of the
    // eleven child views fails here instead of later in a listener.
    val cancelBtn = ViewLookup.findChildViewById(view, R.id.cancel_btn) as Button?
        ?: throw missingView(R.id.cancel_btn)
    val cardView = ViewLookup.findChildViewById(view, R.id.cardView) as CardView?
        ?: throw missingView(R.id.cardView)
    val exitAnim = ViewLookup.findChildViewById(view, R.id.exit_anim) as RelativeLayout?
        ?: throw missingView(R.id.exit_anim)
    val exitBtn = ViewLookup.findChildViewById(view, R.id.exit_btn) as Button?
        ?: throw missingView(R.id.exit_btn)
    val layout = ViewLookup.findChildViewById(view, R.id.layout) as LinearLayout?
        ?: throw missingView(R.id.layout)
    val msg = ViewLookup.findChildViewById(view, R.id.msg) as TextView?
        ?: throw missingView(R.id.msg)
    val nativeAdView = ViewLookup.findChildViewById(view, R.id.nativeAdView) as FrameLayout?
        ?: throw missingView(R.id.nativeAdView)
    val nativeLl = ViewLookup.findChildViewById(view, R.id.native_ll) as LinearLayout?
        ?: throw missingView(R.id.native_ll)
    val rateBtn = ViewLookup.findChildViewById(view, R.id.rate_btn) as Button?
        ?: throw missingView(R.id.rate_btn)
    val stars = ViewLookup.findChildViewById(view, R.id.stars) as RatingBar?
        ?: throw missingView(R.id.stars)
    val title = ViewLookup.findChildViewById(view, R.id.title) as TextView?
        ?: throw missingView(R.id.title)

    // The inflated root must itself be a CardView, or this cast throws.
    val root = view as CardView
    val exitBinding = ExitDialogBinding()
    exitBinding.root = root
    exitBinding.cancelBtn = cancelBtn
    exitBinding.cardView = cardView
    exitBinding.exitAnim = exitAnim
    exitBinding.exitBtn = exitBtn
    exitBinding.layout = layout
    exitBinding.msg = msg
    exitBinding.nativeAdView = nativeAdView
    exitBinding.nativeLl = nativeLl
    exitBinding.rateBtn = rateBtn
    exitBinding.stars = stars
    exitBinding.title = title

    dialog.setContentView(root)
    // A transparent background inset by 40 pixels on each side leaves a see-through margin between
    // the screen edges and the card.
    val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 40)
    dialog.window?.setBackgroundDrawable(inset)
    // As wide as the screen and as tall as its content.
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    (exitBinding.stars as RatingBar).rating = 0.0F
    // Paper returns false when nothing is stored; once the rate button has stored true, the stars
    // are hidden and the message changes to a plain exit question.
    if (!(Paper.book().read("rating", false) as Boolean)) {
        (exitBinding.stars as RatingBar).visibility = View.VISIBLE
    } else {
        (exitBinding.stars as RatingBar).visibility = View.GONE
        (exitBinding.msg as TextView).setText("Are you sure you want to exit.")
    }
    // Because the dialog is cancelable, back or an outside tap closes it without running the
    // cancel listener, so the shared flag and the card visibility stay as they were.
    dialog.setCancelable(true)
    (exitBinding.stars as RatingBar).onRatingBarChangeListener =
        RatingChangeListener(exitBinding, activity)
    // One IntRef is shared by the exit and cancel listeners, so both write into the same flag.
    val check = Ref.IntRef()
    (exitBinding.exitBtn as Button).setOnClickListener(ExitDialogClickListener(check, dialog, activity))
    (exitBinding.cancelBtn as Button).setOnClickListener(ExitDialogClickListener(check, exitBinding, dialog, 1))
    (exitBinding.rateBtn as Button).setOnClickListener(ExitDialogClickListener(exitBinding, activity, dialog, 2))
    (exitBinding.cardView as CardView).visibility = View.GONE
    // While the activity is finishing, the dialog is built but never shown.
    if (!activity.isFinishing) {
        dialog.show()
    }
}

fun logScreenOnce(activity: Activity, eventValue: String?) {
    val prefs = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
    val key = activity.localClassName

    // The key is the activity's local class name with a default of true, so the first call for
    // each activity logs and stores false, and later calls, even after a restart, do nothing.
    if (prefs.getBoolean(key, true)) {
        // apply() updates the in-memory preferences right away and writes to disk later, so a
        // second call in the same process already sees false.
        prefs.edit().putBoolean(key, false).apply()

        FirebaseAnalytics.getInstance(activity).a(
            Bundle().apply {
                putString("34", eventValue)
            },
            "34"
        )
    }
}

fun Context.getThemeAccentColor(): Int {
    val colorAttr = intArrayOf(R.attr.colorAccent)
    // The array holds a single attribute, so index 0 is colorAccent; purple_700 is used when the
    // theme does not resolve it.
    val ta = theme.obtainStyledAttributes(colorAttr)
    val accentColor = ta.getColor(0, ContextCompat.getColor(this, R.color.purple_700))
    // The TypedArray is recycled after use and must not be read after this line.
    ta.recycle()
    return accentColor
}

/**
 * Checks if an active network connection is available.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val cm =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 29 on, the check uses the active network's capabilities: no active network gives
    // false, and only Wi-Fi, Ethernet or cellular transports count as connected.
    return if (Build.VERSION.SDK_INT >= 29) {
        val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || nc.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        )
    } else {
        // Older releases use NetworkInfo, where a network that is still connecting also counts as
        // available.
        if (cm.activeNetworkInfo != null) {
            val networkInfo = cm.activeNetworkInfo!!
            if (networkInfo.isConnectedOrConnecting) return true
        }
        false
    }
}

/**
 * Launches a coroutine to extract audio from a video file.
 */
fun VideoToMp3Activity.startAudioExtraction(
    sourcePath: String,
    destinationFile: File,
    callback: ConversionDoneCallback
) {
    // The job is kept in the global audioExtractionJob so other code can reach it; each call
    // replaces the previous reference.
    audioExtractionJob = CoroutineScope(Dispatchers.IO).launch(
        block = performAudioExtractionCoroutine(
            sourcePath,
            destinationFile,
            this, callback
        )
    )
}

/**
 * Notifies the media scanner about a newly created file.
 */
fun VideoToMp3Activity.scanMediaFile(filePath: String) {
    if (Build.VERSION.SDK_INT >= 29) {
        // Null MIME types let the scanner infer the type from the file, and MediaScanListener
        // receives the completion callback.
        MediaScannerConnection.scanFile(
            this, arrayOf(filePath), null,
            MediaScanListener()
        )
    } else {
        // Before API 29, a scan-file broadcast with a file URI is sent instead.
        @Suppress("DEPRECATION")
        sendBroadcast(
            Intent(
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.fromFile(File(filePath))
            )
        )
    }
}

/**
 * Applies the theme based on the stored theme index.
 */
fun Activity.applyTheme() {
    // setTheme affects only views inflated afterwards, so this must run before setContentView; any
    // index outside 1 to 8 leaves the theme unchanged.
    when (themeIndex) {
        1 -> setTheme(R.style.Theme_VideoDownloader)
        2 -> setTheme(R.style.AppTheme_Green)
        3 -> setTheme(R.style.AppTheme_Blue)
        4 -> setTheme(R.style.AppTheme_Purple)
        5 -> setTheme(R.style.AppTheme_Brown)
        6 -> setTheme(R.style.AppTheme_Yellow)
        7 -> setTheme(R.style.AppTheme_Malta)
        8 -> setTheme(R.style.AppTheme_Blood)
    }
}


/**
 * Sets the background image for a given ViewGroup, preferring the cached drawable over the stored image resource id.
 */
fun Context.setBackgroundImage(view: ViewGroup) {
    try {
        Log.d("TAG", "Setting background image...")

        // Try to set background using drawable first
        if (backgroundDrawable != null) {
            // Drawing a recycled bitmap would fail, so plain white is used instead.
            if (backgroundDrawable is BitmapDrawable && (backgroundDrawable as BitmapDrawable).bitmap.isRecycled) {
                Log.w("TAG", "Warning: Bitmap is recycled, setting default background.")
                view.setBackgroundColor(Color.WHITE)
            } else {
                view.background = backgroundDrawable
            }
        } else {
            // Fall back to the stored image resource id if no drawable is cached
            val imageResId = b_2.d(this, "themeimgint", 0) as Int

            // Resource id 0 is never valid, so it means no image id is stored.
            if (imageResId != 0) {
                view.setBackgroundResource(imageResId)
            } else {
                Log.w("TAG", "No valid image resource found in shared preferences.")
            }
        }
    } catch (e: RuntimeException) {
        // Errors are logged and not rethrown, so the view keeps whatever background it had before.
        Log.e("TAG", "RuntimeException occurred while setting background image: ${e.message}", e)
    } catch (e: Exception) {
        Log.e("TAG", "Exception occurred while setting background image: ${e.message}", e)
    }
}
