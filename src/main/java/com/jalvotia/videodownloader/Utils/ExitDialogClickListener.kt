/*
 * Routes clicks from the exit dialog's buttons through one listener class, choosing the behaviour
 * by an integer mode fixed at construction. What source and target hold depends on the mode: for 0
 * they are a shared Ref.IntRef flag and the MainActivity, for 1 the flag and the dialog binding,
 * and otherwise the binding and the activity. showExitDialog builds one instance per button, and
 * the exit and cancel listeners share the same IntRef. If the arguments do not match the mode, the
 * casts in onClick throw ClassCastException.
 */
package com.jalvotia.videodownloader.Utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button

import androidx.cardview.widget.CardView

import bindings.ExitDialogBinding

import com.google.gson.internal.b_2
import com.jalvotia.video.player.music.player.hd.videos.R
import com.jalvotia.videodownloader.activities.MainActivity

import io.paperdb.Paper

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler for the exit dialog buttons.
 * Mode 0 exits the app, mode 1 cancels the dialog, any other mode rates the app or sends feedback.
 */
class ExitDialogClickListener(
    private val source: Any?,
    private val target: Any?,
    private val dialog: Dialog,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * Builds the exit-button listener: it places check before activity and fixes the mode at 0,
     * which is the order the mode-0 casts expect.
     */
    constructor(check: Ref.IntRef, dialog: Dialog, activity: MainActivity) : this(check, activity, dialog, 0)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val check = source as Ref.IntRef
                val activity: Activity = target as MainActivity
                // Sets the shared flag to 1 before dismissing; finishAffinity then finishes this
                // activity and every activity below it in the same task.
                check.element = 1
                dialog.dismiss()
                activity.finishAffinity()
            }
            1 -> {
                val check = source as Ref.IntRef
                val exitBinding = target as ExitDialogBinding
                // Resets the shared flag to 0 and hides the card again, returning it to the GONE
                // state that showExitDialog sets before showing the dialog.
                check.element = 0
                (exitBinding.cardView as CardView).visibility = View.GONE
                dialog.dismiss()
            }
            else -> {
                val exitBinding = source as ExitDialogBinding
                val activity = target as MainActivity
                // The write runs on an IO coroutine so the click does not wait on storage, and it
                // runs on both branches below; showExitDialog reads this flag to hide the stars
                // next time.
                CoroutineScope(Dispatchers.IO).launch {
                    Paper.book().write("rating", true)
                }
                // The branch depends on the button's current label, compared against the localized
                // feedback string; any other label goes to b_2.a.
                if ((exitBinding.rateBtn as Button).text == activity.resources.getString(R.string.feedback)) {
                    val subject = activity.resources.getString(R.string.app_name) + " " +
                            activity.resources.getString(R.string.feedback)
                    // This SENDTO intent with a mailto URI becomes the selector, so the chooser
                    // offers only apps that handle mailto, while the SEND intent carries the
                    // address, subject and body as extras.
                    val selectorIntent = Intent("android.intent.action.SENDTO")
                    val encodedAddress = Uri.encode("support@mail.example")
                    val encodedSubject = Uri.encode(subject)
                    val encodedBody = Uri.encode("")
                    selectorIntent.data = Uri.parse(
                        "mailto:" + encodedAddress + "?subject=" + encodedSubject + "&body=" + encodedBody
                    )
                    val emailIntent = Intent("android.intent.action.SEND")
                    emailIntent.putExtra("android.intent.extra.EMAIL", arrayOf("support@mail.example"))
                    emailIntent.putExtra("android.intent.extra.SUBJECT", subject)
                    emailIntent.putExtra("android.intent.extra.TEXT", "")
                    emailIntent.selector = selectorIntent
                    activity.startActivity(Intent.createChooser(emailIntent, "Send email"))
                    // Only the feedback path dismisses the dialog here; the else path leaves it
                    // open.
                    dialog.dismiss()
                } else {
                    b_2.a(activity)
                }
            }
        }
    }
}
