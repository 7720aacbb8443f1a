/*
 * Handles an interstitial requested from a list adapter, keeping the tapped file and position so
 * the item can be played once the ad flow ends. d forwards the received object to
 * onInterstitialLoaded. That method stores it in MainActivity.adManager, calls c on it with the
 * activity unless dialogShown is set, and registers an AdActionCallback that carries this
 * listener. c, which receives a loadAdError, clears adManager and closes the adapter's dialog.
 */
package app.adapters;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.MainActivity;

import i1.l0_2;

/**
 * Load listener for an interstitial requested from a list adapter. kind fixes the adapter type: 0
 * is AudioListAdapter, 1 is FolderSongAdapter, and any other value is AudioTabAdapter.
 */
public final class InterstitialAdListener extends p6.a {
    public final int kind;
    /**
     * Used only as the argument to the held ad's c call.
     */
    public final Activity activity;
    /**
     * Kept so that AdActionCallback can pass it back to playAudio or playSong.
     */
    public final MediaFiles file;
    /**
     * Typed as l0_2 and cast per kind. It must be the concrete adapter that the kind names, or the
     * casts here and in AdActionCallback throw ClassCastException.
     */
    public final l0_2 adapter;
    public final int position;

    /**
     * The adapter comes first and the kind last.
     */
    public InterstitialAdListener(l0_2 adapter, Activity activity, MediaFiles file, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.activity = activity;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void d(Object interstitialAd) {
        // All three branches do the same thing. Casting to v6.a throws ClassCastException if the
        // delivered object is of another type.
        switch (kind) {
            case 0:
                onInterstitialLoaded((v6.a) interstitialAd);
                return;
            case 1:
                onInterstitialLoaded((v6.a) interstitialAd);
                return;
            default:
                onInterstitialLoaded((v6.a) interstitialAd);
                return;
        }
    }

    public final void onInterstitialLoaded(v6.a interstitialAd) {
        int kind = this.kind;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                Log.d("ad request check", "onAdLoaded: interstitial loaded");
                // Stored before use, so this method and AdActionCallback reach the same object
                // through the static field.
                MainActivity.adManager = interstitialAd;
                if (!UtilsFunctionKt.dialogShown) {
                    MainActivity.adManager.c(activity);
                }
                // b is called even when the c call above was skipped because dialogShown was true.
                MainActivity.adManager.b(new AdActionCallback(this, 0));
                return;
            case 1:
                Log.d("ad request check", "onAdLoaded: interstitial loaded");
                MainActivity.adManager = interstitialAd;
                if (!UtilsFunctionKt.dialogShown) {
                    MainActivity.adManager.c(activity);
                }
                MainActivity.adManager.b(new AdActionCallback(this, 1));
                return;
            default:
                Log.d("ad request check", "onAdLoaded: interstitial loaded");
                MainActivity.adManager = interstitialAd;
                if (!UtilsFunctionKt.dialogShown) {
                    MainActivity.adManager.c(activity);
                }
                // Any listener kind other than 0 or 1 becomes callback kind 4, the AudioTabAdapter
                // branch. For example, listener kind 2 ends up as AdActionCallback kind 4.
                MainActivity.adManager.b(new AdActionCallback(this, 4));
                return;
        }
    }

    /**
     * Unlike AdActionCallback.c, this never plays the stored item. It only clears adManager and
     * closes the adapter's dialog, so the tapped item does not start.
     */
    @Override
    public final void c(n6.i_2 loadAdError) {
        int kind = this.kind;
        Object obj = adapter;
        switch (kind) {
            case 0:
                MainActivity.adManager = null;
                if (((AudioListAdapter) obj).dialog != null && ((AudioListAdapter) obj).dialog.isShowing()) {
                    ((AudioListAdapter) obj).dialog.cancel();
                }
                return;
            case 1:
                MainActivity.adManager = null;
                if (((FolderSongAdapter) obj).loadingDialog != null && ((FolderSongAdapter) obj).loadingDialog.isShowing()) {
                    ((FolderSongAdapter) obj).loadingDialog.cancel();
                }
                return;
            default:
                MainActivity.adManager = null;
                if (((AudioTabAdapter) obj).dialog != null && ((AudioTabAdapter) obj).dialog.isShowing()) {
                    ((AudioTabAdapter) obj).dialog.cancel();
                    return;
                }
                return;
        }
    }
}
