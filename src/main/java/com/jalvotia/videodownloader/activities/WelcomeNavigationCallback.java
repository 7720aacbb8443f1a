/*
 * Routes WelcomeActivity on to MainActivity from the n6.q_2 callbacks, and both types behave the
 * same. b() zeroes UtilsFunctionKt.skippedAdCount, stamps lastShownTime, clears dialogShown and
 * the static SplashActivityNew.adLoader, then starts MainActivity and finishes the welcome screen.
 * c() counts one more skipped ad and clears dialogShown before the same hand-off, leaving adLoader
 * and lastShownTime alone. e() only sets dialogShown to true.
 */
package com.jalvotia.videodownloader.activities;

import android.content.Intent;
import android.util.Log;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

public final class WelcomeNavigationCallback extends n6.q_2 {
    // Selects which behaviour this instance runs.
    public final int type;
    public final WelcomeActivity welcomeActivity;

    public WelcomeNavigationCallback(WelcomeActivity welcomeActivity, int type) {
        this.type = type;
        this.welcomeActivity = welcomeActivity;
    }

    @Override // n6.q_2
    public final void b() {
        switch (type) {
            case 0: {
                UtilsFunctionKt.skippedAdCount = 0;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.dialogShown = false;
                // Cleared so any later check of SplashActivityNew.adLoader, such as
                // NavigationCallback's, finds null.
                SplashActivityNew.adLoader = null;
                Intent intent = new Intent(welcomeActivity, MainActivity.class);
                Log.d("Splash check", "onCreate: reached close_btn");
                welcomeActivity.startActivity(intent);
                welcomeActivity.finish();
                return;
            }
            default: {
                UtilsFunctionKt.skippedAdCount = 0;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                SplashActivityNew.adLoader = null;
                UtilsFunctionKt.dialogShown = false;
                Intent intent = new Intent(welcomeActivity, MainActivity.class);
                Log.d("Splash check", "onCreate: reached close_btn");
                welcomeActivity.startActivity(intent);
                welcomeActivity.finish();
                return;
            }
        }
    }

    @Override // n6.q_2
    public final void c(k6.w_2 error) {
        switch (type) {
            case 0: {
                // Grows by one per c() call, e.g. from 1 to 2; it is set back to 0 by b() here and
                // by the default type of MainNavigationCallback.b().
                UtilsFunctionKt.skippedAdCount++;
                UtilsFunctionKt.dialogShown = false;
                Intent intent = new Intent(welcomeActivity, MainActivity.class);
                Log.d("Splash check", "onCreate: reached close_btn");
                // finish() after startActivity removes the welcome screen from the back stack, so
                // Back does not return to it.
                welcomeActivity.startActivity(intent);
                welcomeActivity.finish();
                return;
            }
            default: {
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.skippedAdCount++;
                Intent intent = new Intent(welcomeActivity, MainActivity.class);
                Log.d("Splash check", "onCreate: reached close_btn");
                welcomeActivity.startActivity(intent);
                welcomeActivity.finish();
                return;
            }
        }
    }

    @Override // n6.q_2
    public final void e() {
        switch (type) {
            case 0:
                UtilsFunctionKt.dialogShown = true;
                return;
            default:
                UtilsFunctionKt.dialogShown = true;
                return;
        }
    }
}
