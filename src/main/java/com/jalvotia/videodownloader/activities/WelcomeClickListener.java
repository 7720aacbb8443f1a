/*
 * Handles the welcome screen's buttons: index 0 is the continue button and any other index is the
 * close button, as wired in WelcomeActivity. If SplashActivityNew holds an ad loader, its ad is
 * shown and navigation is left to a WelcomeNavigationCallback with the same index. Otherwise a
 * skipped ad is counted, MainActivity is started and the welcome screen finishes.
 */
package com.jalvotia.videodownloader.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import ads.AdLoader;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int index;
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WelcomeActivity welcomeActivity = this.activity;
        switch (index) {
            case 0: {
                // Undoes the switch-off made in WelcomeActivity.onCreate; the close branch leaves
                // app-open ads off.
                MyApplication.appOpenAdsEnabled = true;
                Log.d("Splash check", "onCreate: reached continue_btn");
                AdLoader adLoader = SplashActivityNew.adLoader;
                if (adLoader != null) {
                    adLoader.show(welcomeActivity);
                    // The callback is set right after show() and carries this index, so what
                    // happens after the ad is decided there.
                    SplashActivityNew.adLoader.setCallback(new WelcomeNavigationCallback(welcomeActivity, 0));
                } else {
                    Intent intent = new Intent(welcomeActivity, MainActivity.class);
                    // skippedAdCount is bumped on both no-ad paths before MainActivity starts.
                    UtilsFunctionKt.skippedAdCount++;
                    Log.d("Splash check", "onCreate: reached close_btn");
                    welcomeActivity.startActivity(intent);
                    welcomeActivity.finish();
                }
                return;
            }
            default: {
                AdLoader adLoader = SplashActivityNew.adLoader;
                if (adLoader != null) {
                    adLoader.show(welcomeActivity);
                    SplashActivityNew.adLoader.setCallback(new WelcomeNavigationCallback(welcomeActivity, 1));
                } else {
                    UtilsFunctionKt.skippedAdCount++;
                    Intent intent = new Intent(welcomeActivity, MainActivity.class);
                    Log.d("Splash check", "onCreate: reached close_btn");
                    welcomeActivity.startActivity(intent);
                    // Finishing removes the welcome screen, so pressing back from MainActivity
                    // does not return to it.
                    welcomeActivity.finish();
                }
                return;
            }
        }
    }
}
