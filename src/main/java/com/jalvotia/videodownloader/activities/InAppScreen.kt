/*
 * Shows a paywall screen, handles the results of a purchase and decides where the user goes on
 * leaving it. onCreate inflates the layout and checks every required view before it builds the
 * binding. It then registers the activity in the application's pendingActions list and wires six
 * clickable views to one handler class, told apart by index. Results arrive through the override
 * c, which runs each purchase through handlePurchase and shows a success dialog, or shows a toast
 * for other outcomes. onBackPressed picks the next screen from the purchase flags, the granted
 * permissions, a first-run preference and consent.
 */
package com.jalvotia.videodownloader.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import billing.AcknowledgeListener
import com.android.billingclient.api.Purchase
import com.jalvotia.video.player.music.player.hd.videos.R
import com.jalvotia.videodownloader.MyApplication
import com.jalvotia.videodownloader.Utils.applyTheme
import com.jalvotia.videodownloader.Utils.getThemeAccentColor
import com.jalvotia.videodownloader.Utils.logScreenOnce
import com.jalvotia.videodownloader.exp.BaseActivity
import com.jalvotia.videodownloader.exp.ExperimentTools
import databinding.ActivityInAppBinding
import dialogs.BackButtonListener
import events.EventLogger
import u2.f_2
import u2.h_2
import u2.m_2
import u2.q_2

/**
 * Implements h_2 through the override c further down, which takes a result object and a possibly
 * null list of purchases.
 */
class InAppScreen : BaseActivity(), h_2 {
    /**
     * Assigned only after onCreate has found every required view; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityInAppBinding

    /**
     * Lazy because getSharedPreferences needs the activity's context, which is not ready while
     * property initializers run; the first read happens in onBackPressed. The file "PREFERENCE" is
     * separate from the "prefs" file that onBackPressed reads for the purchase key.
     */
    private val prefsToCheckFirstRun by lazy {
        getSharedPreferences("PREFERENCE", MODE_PRIVATE)
    }

    /**
     * Starts empty; the custom getter and setter only read and write the backing field, so this
     * and the four properties below behave as plain string properties.
     */
    var productSku = ""
        get() = field
        set(value) {
            field = value
        }

    var priceText = ""
        get() = field
        set(value) {
            field = value
        }

    var titleText = ""
        get() = field
        set(value) {
            field = value
        }

    var descriptionText = ""
        get() = field
        set(value) {
            field = value
        }

    var priceLabel = ""
        get() = field
        set(value) {
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenOnce(this, "Inapp")
        applyTheme()
        // Inflated without a parent and left unattached; setContentView attaches it only once
        // every check below has passed.
        val view: View =
            layoutInflater.inflate(R.layout.activity_in_app, null as ViewGroup?, false)

        // Every view of the layout must be present; the first missing one is reported by name.
        var i = R.id.afterFeature_inApp_layout
        // i always holds the id of the view being tested at that moment. A null result on any test
        // skips all the inner ifs and falls through to the throw at the end, which reports that
        // id.
        if (l7.a.g<ConstraintLayout>(view, R.id.afterFeature_inApp_layout) != null) {
            i = R.id.btnInAppContinue
            // Only ten of the tested views are kept in locals, the ones the binding constructor
            // takes; the others are checked and then dropped.
            val imageView = l7.a.g<ConstraintLayout>(view, R.id.btnInAppContinue)
            if (imageView != null) {
                i = R.id.cancelAnyTime
                if (l7.a.g<TextView>(view, R.id.cancelAnyTime) != null) {
                    i = R.id.constraintLayout2
                    if (l7.a.g<ConstraintLayout>(view, R.id.constraintLayout2) != null) {
                        i = R.id.constraintLayout3
                        if (l7.a.g<ConstraintLayout>(view, R.id.constraintLayout3) != null) {
                            i = R.id.constraintLayout4
                            if (l7.a.g<ConstraintLayout>(view, R.id.constraintLayout4) != null) {
                                i = R.id.constraintLayout5
                                if (l7.a.g<ConstraintLayout>(view, R.id.constraintLayout5) != null) {
                                    i = R.id.crossImage
                                    val imageView2 = l7.a.g<ImageView>(view, R.id.crossImage)
                                    if (imageView2 != null) {
                                        i = R.id.guideline3
                                        if (l7.a.g<Guideline>(view, R.id.guideline3) != null) {
                                            i = R.id.guideline9
                                            if (l7.a.g<Guideline>(view, R.id.guideline9) != null) {
                                                i = R.id.image_light
                                                if (l7.a.g<ImageView>(view, R.id.image_light) != null) {
                                                    i = R.id.inAppTextViewLayout
                                                    if (l7.a.g<ConstraintLayout>(view, R.id.inAppTextViewLayout) != null) {
                                                        i = R.id.monthlyLayout
                                                        val imageView3 = l7.a.g<ConstraintLayout>(view, R.id.monthlyLayout)
                                                        if (imageView3 != null) {
                                                            i = R.id.price_des
                                                            if (l7.a.g<TextView>(view, R.id.price_des) != null) {
                                                                i = R.id.priceLayout
                                                                if (l7.a.g<ConstraintLayout>(view, R.id.priceLayout) != null) {
                                                                    i = R.id.privacy_inapp_btn
                                                                    if (l7.a.g<TextView>(view, R.id.privacy_inapp_btn) != null) {
                                                                        i = R.id.radioButton1
                                                                        val radioButton1 = l7.a.g<RadioButton>(view, R.id.radioButton1)
                                                                        if (radioButton1 != null) {
                                                                            i = R.id.radioButton2
                                                                            val radioButton2 = l7.a.g<RadioButton>(view, R.id.radioButton2)
                                                                            if (radioButton2 != null) {
                                                                                i = R.id.term_condition_inapp_btn
                                                                                val textView = l7.a.g<TextView>(view, R.id.term_condition_inapp_btn)
                                                                                if (textView != null) {
                                                                                    i = R.id.termofuselayout
                                                                                    if (l7.a.g<LinearLayout>(view, R.id.termofuselayout) != null) {
                                                                                        i = R.id.tick2
                                                                                        if (l7.a.g<ImageView>(view, R.id.tick2) != null) {
                                                                                            i = R.id.tick3
                                                                                            if (l7.a.g<ImageView>(view, R.id.tick3) != null) {
                                                                                                i = R.id.tick4
                                                                                                if (l7.a.g<ImageView>(view, R.id.tick4) != null) {
                                                                                                    i = R.id.tick5
                                                                                                    if (l7.a.g<ImageView>(view, R.id.tick5) != null) {
                                                                                                        i = R.id.tv2
                                                                                                        if (l7.a.g<TextView>(view, R.id.tv2) != null) {
                                                                                                            i = R.id.tv3
                                                                                                            if (l7.a.g<TextView>(view, R.id.tv3) != null) {
                                                                                                                i = R.id.tv4
                                                                                                                if (l7.a.g<TextView>(view, R.id.tv4) != null) {
                                                                                                                    i = R.id.tv5
                                                                                                                    if (l7.a.g<TextView>(view, R.id.tv5) != null) {
                                                                                                                        i = R.id.tvInAppContinue
                                                                                                                        val textView2 = l7.a.g<TextView>(view, R.id.tvInAppContinue)
                                                                                                                        if (textView2 != null) {
                                                                                                                            i = R.id.tvMonthly
                                                                                                                            if (l7.a.g<TextView>(view, R.id.tvMonthly) != null) {
                                                                                                                                i = R.id.tvPerDayPrice
                                                                                                                                if (l7.a.g<TextView>(view, R.id.tvPerDayPrice) != null) {
                                                                                                                                    i = R.id.tvPremium
                                                                                                                                    if (l7.a.g<TextView>(view, R.id.tvPremium) != null) {
                                                                                                                                        i = R.id.tvRunTimePrice
                                                                                                                                        val textView3 =
                                                                                                                                            l7.a.g<TextView>(view, R.id.tvRunTimePrice)
                                                                                                                                        if (textView3 != null) {
                                                                                                                                            i = R.id.tvSevenDayPrice
                                                                                                                                            if (l7.a.g<TextView>(view, R.id.tvSevenDayPrice) != null) {
                                                                                                                                                i = R.id.tvYearly
                                                                                                                                                if (l7.a.g<TextView>(view, R.id.tvYearly) != null) {
                                                                                                                                                    i = R.id.tvmonthlyPrice
                                                                                                                                                    if (l7.a.g<TextView>(view, R.id.tvmonthlyPrice) != null) {
                                                                                                                                                        i = R.id.tvunlimited
                                                                                                                                                        if (l7.a.g<TextView>(view, R.id.tvunlimited) != null) {
                                                                                                                                                            i = R.id.yearlyLayout
                                                                                                                                                            val imageView4 =
                                                                                                                                                                l7.a.g<ConstraintLayout>(view, R.id.yearlyLayout)
                                                                                                                                                            if (imageView4 != null) {
                                                                                                                                                                i = R.id.yearlyPrice1
                                                                                                                                                                if (l7.a.g<TextView>(view, R.id.yearlyPrice1) != null) {
                                                                                                                                                                    // The arguments are positional and must follow the
                                                                                                                                                                    // constructor's order: root, continue button, cross
                                                                                                                                                                    // image, monthly layout, both radio buttons, terms
                                                                                                                                                                    // text, continue text, run-time price text, yearly
                                                                                                                                                                    // layout.
                                                                                                                                                                    this.binding = ActivityInAppBinding(
                                                                                                                                                                        view as ConstraintLayout, imageView, imageView2,
                                                                                                                                                                        imageView3, radioButton1, radioButton2, textView,
                                                                                                                                                                        textView2, textView3, imageView4
                                                                                                                                                                    )
                                                                                                                                                                    setContentView(this.binding.root)
                                                                                                                                                                    val context1 = this.applicationContext
                                                                                                                                                                    // The cast assumes the application class is
                                                                                                                                                                    // MyApplication; any other Application type throws
                                                                                                                                                                    // ClassCastException here.
                                                                                                                                                                    val myApp = context1 as MyApplication
                                                                                                                                                                    val pendingActions = myApp.pendingActions
                                                                                                                                                                    // contains compares entries by equals, which
                                                                                                                                                                    // Activity does not override, so this tests for this
                                                                                                                                                                    // exact instance. A recreated activity is a new
                                                                                                                                                                    // instance and gets its own entry.
                                                                                                                                                                    if (!pendingActions.contains(this)) {
                                                                                                                                                                        pendingActions.add(this)
                                                                                                                                                                    }

                                                                                                                                                                    val adsInitializer = myApp.adsInitializer
                                                                                                                                                                    // Runs only when adsInitializer is non-null, so a
                                                                                                                                                                    // missing initializer skips this registration
                                                                                                                                                                    // instead of throwing.
                                                                                                                                                                    adsInitializer?.let { adsInitializer.d(BillingStateListener(this)) }

                                                                                                                                                                    this.window.addFlags(Int.MIN_VALUE)
                                                                                                                                                                    this.window.statusBarColor = getThemeAccentColor()

                                                                                                                                                                    // One handler class serves all six views. The second
                                                                                                                                                                    // argument, 0 to 5, is all that tells the instances
                                                                                                                                                                    // apart, so changing an index changes which action a
                                                                                                                                                                    // view triggers.
                                                                                                                                                                    this.binding.crossImage.setOnClickListener(InAppClickHandler(this, 0))

                                                                                                                                                                    this.binding.yearlyLayout.setOnClickListener(InAppClickHandler(this, 1))

                                                                                                                                                                    this.binding.monthlyLayout.setOnClickListener(InAppClickHandler(this, 2))


                                                                                                                                                                    this.binding.btnInAppContinue.setOnClickListener(InAppClickHandler(this, 3))

                                                                                                                                                                    // This view is looked up by id on the content view
                                                                                                                                                                    // rather than through the binding; the !! throws
                                                                                                                                                                    // NullPointerException if that lookup returns null.
                                                                                                                                                                    findViewById<View>(R.id.privacy_inapp_btn)!!.setOnClickListener(
                                                                                                                                                                        InAppClickHandler(this, 4)
                                                                                                                                                                    )

                                                                                                                                                                    this.binding.termConditionInappBtn.setOnClickListener(
                                                                                                                                                                        InAppClickHandler(this, 5)
                                                                                                                                                                    )

                                                                                                                                                                    // Normal exit. Reaching the code after the nested
                                                                                                                                                                    // ifs means one of the view tests returned null.
                                                                                                                                                                    return
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every test up to tick2 passes and tick3 is absent, i equals R.id.tick3, and
        // the message ends with the full resource name in the form package:id/tick3.
        throw NullPointerException(
            "Missing required view with ID: " +
                view.getResources().getResourceName(i)
        )
    }

    // Acknowledges a purchased item that has not been acknowledged yet.
    fun handlePurchase(purchase: Purchase) {
        // Only a purchase for which a() returns 1 is handled; any other value returns without
        // doing anything.
        if (purchase.a() == 1) {
            val json = purchase.c
            // A missing "acknowledged" key defaults to true, so such a purchase is treated as
            // already acknowledged and skipped.
            if (!json.optBoolean(
                    "acknowledged",
                    true
                )
            ) {
                // Prefers the "token" field and falls back to "purchaseToken". optString yields an
                // empty string for an absent key, so a purchase with neither field reaches the
                // TextUtils.isEmpty branch below.
                val token: String? =
                    json.optString("token", json.optString("purchaseToken"))
                if (token == null) {
                    throw java.lang.IllegalArgumentException("Purchase token must be set")
                }
                val acknowledgeParams = com.google.android.gms.ads.nonagon.signalgeneration.d_2()
                acknowledgeParams.c = token
                val context = this.applicationContext as MyApplication
                // Unlike onCreate, this path requires adsInitializer; a null value throws
                // NullPointerException here.
                val adsInitializer = context.adsInitializer!!
                // This listener instance goes only to the scheduled task and its companion
                // callback. The early-exit branches report through the static
                // AcknowledgeListener.c instead.
                val listener = AcknowledgeListener()
                // The branches are tried in order. Each early exit logs a result built from its
                // own leading number (2, 26 or 27) with the same second argument 3, then reports
                // that result, and no task is scheduled.
                if (!adsInitializer.a()) {
                    val logger = adsInitializer.f
                    val billingResult = m_2.l
                    logger.H(com.bumptech.glide.c_2.H(2, 3, billingResult))
                    AcknowledgeListener.c(billingResult)
                } else if (TextUtils.isEmpty(acknowledgeParams.c)) {
                    // This is the only branch that logs a text message, under the "BillingClient"
                    // tag, before the result is logged and reported.
                    com.google.android.gms.internal.play_billing.l_2.f(
                        "BillingClient",
                        "Please provide a valid purchase token."
                    )
                    val logger2 = adsInitializer.f
                    val billingResult2 = m_2.i
                    logger2.H(com.bumptech.glide.c_2.H(26, 3, billingResult2))
                    AcknowledgeListener.c(billingResult2)
                } else if (!adsInitializer.l) {
                    val logger3 = adsInitializer.f
                    val billingResult3 = m_2.b
                    logger3.H(com.bumptech.glide.c_2.H(27, 3, billingResult3))
                    AcknowledgeListener.c(billingResult3)
                } else {
                    // The task is handed to i with a 30000 ms limit, j_2 as a second callback and
                    // the value from e(). When i returns null, the result of g() is logged with
                    // leading number 25 and reported in its place.
                    val acknowledgeTask =
                        q_2(adsInitializer, 0, acknowledgeParams, listener)
                    if (adsInitializer.i(
                            acknowledgeTask,
                            30000L,
                            l.j_2(adsInitializer, listener, 11, 0),
                            adsInitializer.e()
                        ) == null
                    ) {
                        val g = adsInitializer.g()
                        adsInitializer.f.H(com.bumptech.glide.c_2.H(25, 3, g))
                        AcknowledgeListener.c(g)
                    }
                }
            }
        }
    }

    fun showPurchaseSuccessDialog() {
        val dialog = Dialog(this)
        // No title bar and a transparent window background, so only the payment_alert_dialog
        // layout is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window1: Window? = dialog.window
        val window = window1 as Window
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so neither the back key nor a touch outside dismisses it; only the
        // listeners on its two buttons can act.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.payment_alert_dialog)

        // Both views are cast to TextView without a null check, so the layout must contain cancel
        // and restart_btn as TextViews, or the cast throws.
        val textView = dialog.findViewById<View>(R.id.cancel) as TextView
        val textView2 =
            dialog.findViewById<View>(R.id.restart_btn) as TextView
        textView.setOnClickListener(BackButtonListener(dialog, 3))
        textView2.setOnClickListener(DialogExitListener(dialog, this, 3))
        // Showing a dialog for an activity that is already finishing fails because its window
        // token is going away, so the dialog is skipped in that case.
        if (!this.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Values 0 and 7 take the same steps and differ only in toast text. Value 6 and any unlisted
     * value share the "Billing Error..!" toast. Example: 7 with two purchases calls handlePurchase
     * twice, shows "Purchases Restored...", passes the "purchase" key to b_2.j and opens the
     * success dialog.
     */
    override fun c(billingResult: f_2, purchases: MutableList<Purchase>?) {
        when (billingResult.b) {
            0 -> {
                // A null list skips the handlePurchase calls, but the toast, the b_2.j call and
                // the dialog still follow.
                if (purchases != null) {
                    val it = purchases.iterator()
                    while (it.hasNext()) {
                        handlePurchase(it.next())
                    }
                }
                Toast.makeText(this, "Successfully Remove ads", Toast.LENGTH_LONG).show()
                // Called with the key "purchase" and true, the same key name that onBackPressed
                // reads from the "prefs" file.
                com.google.gson.internal.b_2.j(this, "purchase", true)

                showPurchaseSuccessDialog()

            }
            7 -> {
                if (purchases != null) {
                    val it = purchases.iterator()
                    while (it.hasNext()) {
                        handlePurchase(it.next())
                    }
                }
                Toast.makeText(this, "Purchases Restored...", Toast.LENGTH_LONG).show()
                com.google.gson.internal.b_2.j(this, "purchase", true)

                showPurchaseSuccessDialog()
            }
            3 -> {
                Toast.makeText(this, "Billing Unavailable..!", Toast.LENGTH_SHORT).show()
            }
            6 -> {
                Toast.makeText(this, "Billing Error..!", Toast.LENGTH_SHORT).show()
            }
            -1 -> {
                Toast.makeText(this, "Service Disconnected..!", Toast.LENGTH_SHORT).show()
            }
            -3 -> {
                Toast.makeText(this, "Service Timeout..!", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                Toast.makeText(this, "Service Unavailable..!", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                Toast.makeText(this, "Billing not Completed..!", Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(this, "Billing Error..!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {

        // purchaseFlag is a static flag on MyApplication. When it is set, back only closes this
        // screen and clears the flag, so the next back press here goes through the full routing
        // below.
        val myApp = MyApplication.purchaseFlag

        if (myApp){
            finish()
            MyApplication.purchaseFlag = false
            return
        }

        var targetClass: Class<*> = AllowAccessActivity::class.java
        // Each check compares against 0, which is PackageManager.PERMISSION_GRANTED. On API 33 and
        // above, both media permissions and notifications must be granted; below that, both
        // storage permissions must be.
        val hasPermission = if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                this.applicationContext,
                "android.permission.READ_MEDIA_AUDIO"
            ) == 0 && ContextCompat.checkSelfPermission(
                this.applicationContext,
                "android.permission.READ_MEDIA_VIDEO"
            ) == 0 && ContextCompat.checkSelfPermission(
                this.applicationContext,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0
        } else {
            ContextCompat.checkSelfPermission(
                this.applicationContext,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == 0 && ContextCompat.checkSelfPermission(
                this.applicationContext,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0
        }


        // The default destination is AllowAccessActivity, and it becomes WelcomeActivity only when
        // every checked permission is granted. A first run later replaces either with
        // SelectLanguageActivity.
        if(hasPermission) {
            targetClass = WelcomeActivity::class.java
        }

        // A missing key counts as a first run, so a fresh install takes the language path.
        val isFirstRun = prefsToCheckFirstRun.getBoolean("isFirstRun", true)
        val isConsentGiven = com.google.gson.internal.b_2.f(this)

        val sharedPref = getSharedPreferences("prefs", MODE_PRIVATE)
        val isAlreadyPurchased =  sharedPref.getBoolean("purchase", false)
        val isAppPurchased = MyApplication.purchaseFlag

        // Stores targetClass in ExperimentTools.inAppActivityClass first, so the no-ad branch
        // starts the class just stored. The activity finishes on both branches.
        val navigateToLanguageScreen = { isAdNeedToShow : Boolean, targetClass : Class<*> ->
            ExperimentTools.inAppActivityClass = targetClass
            if (isAdNeedToShow) {
                // Clears every pending callback and message on the experiment handler, so none of
                // them runs after this point.
                ExperimentTools.getExperimentHandler().removeCallbacksAndMessages(null)
                val interstitialAd = SplashActivityNew.adLoader
                // When adLoader is null, the target is started directly instead of calling c.
                if (interstitialAd != null) {
                    interstitialAd.c(this)
                } else {
                    startActivity(
                        Intent(
                            this@InAppScreen,
                            targetClass
                        )
                    )
                }
            } else {
                startActivity(
                    Intent(
                        this@InAppScreen,
                        ExperimentTools.inAppActivityClass
                    )
                )
            }
            finish()
        }

        // "sequencer = ONE" is literal text; only sequencerCount and the in-app shown count are
        // read when the line is logged.
        Log.i("ExperimentTools", "navigateFromInAppToOnwards: experimental Value at request time are \n sequencer = ONE \n sequencerCount = ${
            ExperimentTools.sequencerCount
        } \n inAppShowTimeCounter = ${
            ExperimentTools.getInAppShownCount()
        }")


        if (isAppPurchased) {
            finish()
        } else {
            // Set before either navigation path starts, so it is already true when the next
            // activity is launched.
            finishOnNavigate = true

            // Example: on API 34 with both media permissions and notifications granted, no stored
            // purchase, consent given and a first run, targetClass goes from AllowAccessActivity
            // to WelcomeActivity to SelectLanguageActivity, and the lambda runs with true.
            if (!isAlreadyPurchased && isConsentGiven){

                val isNeedToShow = true

                if (isFirstRun) {
                    EventLogger.logEvent(this, "Language_screen(1st_Open)")
                    targetClass = SelectLanguageActivity::class.java
                }

                navigateToLanguageScreen(isNeedToShow, targetClass)

            }else{
                // Reached when a purchase is stored or consent is false. It uses the same
                // first-run override but starts the activity directly, with no experiment step and
                // no finish call here.
                if (isFirstRun){
                    EventLogger.logEvent(this, "Language_screen(1st_Open)")
                    targetClass = SelectLanguageActivity::class.java
                }
                startActivity(Intent(this, targetClass))
            }


        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
