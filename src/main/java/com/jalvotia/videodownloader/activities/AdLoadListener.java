package com.jalvotia.videodownloader.activities;

import android.app.Dialog;
import android.util.Log;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.exp.ExperimentTools;

import app.adapters.AdActionCallback;

/**
 * One listener serves three screens. Variant picks the branch, and host must match it or the casts
 * throw: variants 0 and 1 expect SplashActivityNew, any other value expects MainActivity.
 */
public final class AdLoadListener extends p6.a {
    public final int variant;
    public final g.m_2 host;

    public AdLoadListener(g.m_2 host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override // p6.a
    public final void c(n6.i_2 error) {
        switch (variant) {
            case 2:
                // Only variant 2 reacts to a failed load. It clears the shared ad and request
                // flags so a later request can start fresh, and closes the loading dialog if it is
                // still showing.
                UtilsFunctionKt.dialogShown = false;
                MainActivity.adManager = null;
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.adRequested = false;
                Dialog dialog = mainActivity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    mainActivity.loadingDialog.cancel();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // p6.a
    public final void d(Object obj) {
        // Every variant hands the result to handleLoadedAd, which does the per-variant branching.
        switch (this.variant) {
            case 0:
                handleLoadedAd((v6.a) obj);
                return;
            case 1:
                handleLoadedAd((v6.a) obj);
                return;
            default:
                handleLoadedAd((v6.a) obj);
                return;
        }
    }

    public final void handleLoadedAd(v6.a loadedAd) {
        switch (variant) {
            case 0:
                // All pending messages on the shared experiment handler are dropped before the
                // splash screen routes on.
                ExperimentTools.getExperimentHandler().removeCallbacksAndMessages(null);
                SplashActivityNew.adLoader = loadedAd;
                SplashActivityNew.routeNextScreen((SplashActivityNew) host);
                // Variants 0 and 1 differ only in the callback id passed here (9 or 10).
                SplashActivityNew.adLoader.b(new AdActionCallback(this, 9));
                return;
            case 1:
                ExperimentTools.getExperimentHandler().removeCallbacksAndMessages(null);
                SplashActivityNew.adLoader = loadedAd;
                SplashActivityNew.routeNextScreen((SplashActivityNew) host);
                SplashActivityNew.adLoader.b(new AdActionCallback(this, 10));
                return;
            default:
                Log.d("ad request check", "onAdLoaded: interstitial loaded");
                MainActivity mainActivity = (MainActivity) host;
                MainActivity.adManager = loadedAd;
                // The ad is shown immediately only while UtilsFunctionKt.dialogShown is false.
                // Otherwise it stays stored in MainActivity.adManager.
                if (!UtilsFunctionKt.dialogShown) {
                    MainActivity.adManager.c(mainActivity);
                }
                MainActivity.adManager.b(new MainNavigationCallback(mainActivity, 5));
                return;
        }
    }
}
