/*
 * Reacts to the full-screen events of an ad loaded by AppOpenAdManager. Dismissal and failure to
 * show both run the same cleanup, which resets the manager's shared fields so another ad can load.
 * A successful show only logs.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

/**
 * The shown app open ad's callbacks. When it is dismissed or fails to show, the ad is used up: the
 * loading dialog closes, the app is told, and the next ad loads.
 */
public final class AppOpenAdCallback extends n6.q_2 {

    public final AppOpenAdManager manager;
    public final Activity activity;
    public final Dialog dialog;
    public final AppOpenAdManager.OnShowAdCompleteListener onShowAdComplete;

    public AppOpenAdCallback(AppOpenAdManager manager, Activity activity, Dialog dialog,
                             AppOpenAdManager.OnShowAdCompleteListener onShowAdComplete) {
        this.manager = manager;
        this.activity = activity;
        this.dialog = dialog;
        this.onShowAdComplete = onShowAdComplete;
    }

    /**
     * The order matters: appOpenAd is cleared before loadAd runs, because loadAd returns early
     * while appOpenAd is non-null, so without this no further ad would ever load.
     */
    private void finishAd() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        // The dismiss is guarded, so a dialog that is already closed is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        onShowAdComplete.onShowAdComplete();
        manager.loadAd(activity);
    }

    @Override
    public void b() {
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        finishAd();
    }

    @Override
    public void c(k6.w_2 error) {
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error);
        finishAd();
    }

    @Override
    public void e() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
