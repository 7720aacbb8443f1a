/*
 * Keeps at most one loaded app open ad, plus the flags that stop loads from overlapping. loadAd
 * starts a request, and its callback either stores the ad or just clears the loading flag.
 * AppOpenAdCallback later clears appOpenAd so the cycle can run again.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.r9_2;
import com.jalvotia.videodownloader.MyApplication;

/** Keeps one app open ad loaded for MyApplication to show on resume. */
public final class AppOpenAdManager {

    /** Told when an app open ad has been dismissed or failed to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public final MyApplication app;
    public r9_2 appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public AppOpenAdManager(MyApplication app) {
        this.app = app;
    }

    /** Loads an ad unless one is loading or loaded. */
    public void loadAd(Activity activity) {
        // A load already in flight or a loaded ad still waiting to show both block a new request,
        // so repeated calls never stack loads.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        r9_2.a(activity, app.appOpenAdUnitId, new n6.d_2(new g2.f_2(22)), new p6.a() {
            @Override
            public void d(Object ad) {
                appOpenAd = (r9_2) ad;
                isLoadingAd = false;
                Log.d("AppOpenAdManager", "onAdLoaded.");
            }

            @Override
            public void c(n6.i_2 error) {
                // On failure appOpenAd stays null, so the next loadAd call starts a fresh attempt.
                isLoadingAd = false;
                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error);
            }
        });
    }
}
