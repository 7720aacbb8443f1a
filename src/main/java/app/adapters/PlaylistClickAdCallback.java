/*
 * Routes an interstitial result back to one of four list adapters, chosen by the type number fixed
 * at construction. When c is called with an error, the global MainActivity.adManager is cleared
 * and the owner's dialog is cancelled if one is showing. When d is called with an ad,
 * showInterstitial stores it in MainActivity.adManager, calls c(activity) on it unless
 * UtilsFunctionKt.dialogShown is set, and hands b an AdActionCallback whose kind is derived from
 * type. The owner is cast to a concrete adapter class by type, so a type that does not match the
 * owner throws ClassCastException.
 */
package app.adapters;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.MainActivity;

import i1.l0_2;

/**
 * Load callback of the interstitial that PlaylistClickListener requests before it plays a row.
 * `type` tells the ad callbacks which adapter `owner` is: 0 FolderVideosAdapter, 1
 * VideoTabAdapter, 2 MusicListAdapter, else PlaylistVideoAdapter. It must match the number
 * PlaylistClickListener passed.
 */
public final class PlaylistClickAdCallback extends p6.a {
    /**
     * Passed as the argument of MainActivity.adManager.c in showInterstitial.
     */
    public final Activity activity;
    public final l0_2 owner;
    /**
     * Not read within this class itself; AdActionCallback is handed this whole object in
     * showInterstitial.
     */
    public final int position;
    public final int type;

    public PlaylistClickAdCallback(l0_2 owner, Activity activity, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void c(n6.i_2 error) {
        // Cleared before the cast below, so MainActivity.adManager holds no ad even if that cast
        // throws.
        MainActivity.adManager = null;
        int type = this.type;
        l0_2 owner = this.owner;
        // Example: type 2 casts owner to MusicListAdapter, and any type other than 0, 1 or 2,
        // including a negative one, falls to PlaylistVideoAdapter. A null or hidden dialog is left
        // alone.
        switch (type) {
            case 0:
                FolderVideosAdapter folderVideosAdapter = (FolderVideosAdapter) owner;
                if (folderVideosAdapter.dialog != null && folderVideosAdapter.dialog.isShowing()) {
                    folderVideosAdapter.dialog.cancel();
                }
                break;
            case 1:
                VideoTabAdapter videoTabAdapter = (VideoTabAdapter) owner;
                if (videoTabAdapter.dialog != null && videoTabAdapter.dialog.isShowing()) {
                    videoTabAdapter.dialog.cancel();
                }
                break;
            case 2:
                MusicListAdapter musicListAdapter = (MusicListAdapter) owner;
                if (musicListAdapter.dialog != null && musicListAdapter.dialog.isShowing()) {
                    musicListAdapter.dialog.cancel();
                }
                break;
            default:
                PlaylistVideoAdapter playlistVideoAdapter = (PlaylistVideoAdapter) owner;
                if (playlistVideoAdapter.dialog != null && playlistVideoAdapter.dialog.isShowing()) {
                    playlistVideoAdapter.dialog.cancel();
                }
                break;
        }
    }

    @Override
    public final void d(Object ad) {
        // All branches do the same thing.
        switch (this.type) {
            case 0:
                showInterstitial((v6.a) ad);
                break;
            case 1:
                showInterstitial((v6.a) ad);
                break;
            case 2:
                showInterstitial((v6.a) ad);
                break;
            default:
                showInterstitial((v6.a) ad);
                break;
        }
    }

    /**
     * Serves all four branches of d. The type maps to the AdActionCallback kind as 0 to 2, 1 to 3,
     * 2 to 5 and anything else to 6; the log line and the global store are the same in each
     * branch.
     */
    public final void showInterstitial(v6.a ad) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                Log.d("ad request check", "onAdLoaded: interstitial loaded");
                // The loaded ad is stored globally before use. c(activity) is skipped while
                // dialogShown is true, but b(...) is called in every case, with 2, 3, 5 or 6
                // chosen by type.
                MainActivity.adManager = ad;
                // dialogShown is read from the static field at the moment the ad arrives, so a
                // dialog opened after the request still suppresses c.
                if (!UtilsFunctionKt.dialogShown) {
                    MainActivity.adManager.c(activity);
                }
                // b is called through the static field rather than on ad; both are the same object
                // because it was assigned just above.
                MainActivity.adManager.b(new AdActionCallback(this, 2));
                break;
            case 1:
                Log.d("ad request check", "onAdLoaded: interstitial loaded");
                MainActivity.adManager = ad;
                if (!UtilsFunctionKt.dialogShown) {
                    MainActivity.adManager.c(activity);
                }
                MainActivity.adManager.b(new AdActionCallback(this, 3));
                break;
            case 2:
                Log.d("ad request check", "onAdLoaded: interstitial loaded");
                MainActivity.adManager = ad;
                if (!UtilsFunctionKt.dialogShown) {
                    MainActivity.adManager.c(activity);
                }
                MainActivity.adManager.b(new AdActionCallback(this, 5));
                break;
            default:
                Log.d("ad request check", "onAdLoaded: interstitial loaded");
                MainActivity.adManager = ad;
                if (!UtilsFunctionKt.dialogShown) {
                    MainActivity.adManager.c(activity);
                }
                MainActivity.adManager.b(new AdActionCallback(this, 6));
                break;
        }
    }
}
