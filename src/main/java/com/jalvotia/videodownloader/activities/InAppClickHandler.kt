/*
 * Reacts to clicks on the in-app purchase screen, and the action code fixed at construction picks
 * the behaviour. Code 0 goes back, and codes 1 and 2 switch between the yearly and monthly choices
 * through the screen's binding. Code 3 passes a "subs" request for the weekly SKU, with a
 * BillingFlowListener, to the application's adsInitializer. Code 4 hands the application context
 * to b_2.i, and any other code opens a web page when an installed app can show it.
 */
package com.jalvotia.videodownloader.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.internal.b_2
import com.jalvotia.video.player.music.player.hd.videos.R
import com.jalvotia.videodownloader.MyApplication

class InAppClickHandler(
    val screen: InAppScreen,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> screen.onBackPressed()
            1 -> {
                screen.binding.continueButton.text = screen.resources.getString(R.string.start_free_trial)
                // Passes the screen, the key "PaymentMethod" and the chosen plan to b_2.j before
                // any view changes.
                b_2.j(screen, "PaymentMethod", "yearly")

                // Both radios are set on every click, so exactly one stays checked whatever the
                // earlier state was.
                screen.binding.yearlyRadio.isChecked = true
                screen.binding.monthlyRadio.isChecked = false
                val unselected = ContextCompat.getDrawable(screen, R.drawable.unselected_shape)
                val selected = ContextCompat.getDrawable(screen, R.drawable.unselected_shape)
                screen.binding.yearlyCard.setBackground(selected)
                screen.binding.monthlyCard.setBackground(unselected)
            }
            2 -> {
                screen.binding.continueButton.text = screen.resources.getString(R.string.continue_btn)
                b_2.j(screen, "PaymentMethod", "monthly")
                screen.binding.yearlyRadio.isChecked = false
                screen.binding.monthlyRadio.isChecked = true
                val selectedDrawable = ContextCompat.getDrawable(screen, R.drawable.unselected_shape)
                val unselectedDrawable = ContextCompat.getDrawable(screen, R.drawable.unselected_shape)
                screen.binding.monthlyCard.setBackground(unselectedDrawable)
                screen.binding.yearlyCard.setBackground(selectedDrawable)
                // Only this branch clears promoText, and choosing yearly afterwards does not
                // refill it.
                screen.binding.promoText.text = null
            }
            3 -> {
                // Query the details of the subscription
                val skuList = mutableListOf<String>().apply {
                    add(MyApplication.weeklySubscriptionSku)
                }
                val skuListArray = ArrayList<String>(skuList)
                // Because adsInitializer is reached through ?., a null initializer makes this
                // click do nothing. The cast throws ClassCastException if the application object
                // is not a MyApplication.
                val params = u2.i_2(1).apply {
                    this.a = "subs"
                    this.b = skuListArray
                }
                (screen.applicationContext as MyApplication).adsInitializer
                    ?.c(params, BillingFlowListener(screen))
            }
            4 -> b_2.i(screen.applicationContext)
            else -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://eula.example/")
                )
                // resolveActivity returns null when no installed app handles the VIEW intent, and
                // checking first avoids ActivityNotFoundException from startActivity.
                if (intent.resolveActivity(screen.packageManager) != null) {
                    screen.startActivity(intent)
                }
            }
        }
    }
}
