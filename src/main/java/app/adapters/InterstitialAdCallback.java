/*
 * Handles the result of an interstitial load started for a VideoListAdapter. d stores the loaded
 * ad in MainActivity.adManager, and c clears that field and cancels the adapter's dialog.
 */
package app.adapters;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.MainActivity;

public final class InterstitialAdCallback extends p6.a {
    /**
     * Set to true in the constructor and not changed here.
     */
    public final boolean ready;
    public final Activity activity;
    public final int position;
    public final VideoListAdapter adapter;

    public InterstitialAdCallback(VideoListAdapter adapter, Activity activity, int position) {
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
        this.ready = true;
    }

    @Override
    public void d(Object interstitialAd) {
        Log.d("ad request check", "onAdLoaded: interstitial loaded");
        MainActivity.adManager = (v6.a) interstitialAd;
        // The ad is shown at once only while UtilsFunctionKt.dialogShown is false; the b(...) callback is
        // registered either way.
        if (!UtilsFunctionKt.dialogShown) {
            MainActivity.adManager.c(activity);
        }

        MainActivity.adManager.b(new AdActionCallback(this, 7));

    }

    @Override
    public void c(n6.i_2 error) {

        // After a failed load the shared field holds no ad, and an adapter dialog that is still
        // showing is cancelled.
        MainActivity.adManager = null;

        if (adapter.dialog != null && adapter.dialog.isShowing())
            adapter.dialog.cancel();
    }
}
