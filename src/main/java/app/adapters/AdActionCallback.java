/*
 * Resumes the user's action once an ad callback fires. A listener for an adapter or for the splash
 * screen passes itself in as source, together with a kind, and the callbacks b, e and c each
 * switch on that kind. State is shared through static fields: UtilsFunctionKt.dialogShown,
 * lastShownTime and skippedAdCount, MainActivity.adManager for the list kinds, and
 * SplashActivityNew.adLoader for the splash kinds. e sets dialogShown and drops the held ad
 * without resuming anything. b and c close the adapter's dialog and then play the stored item, or
 * route the splash screen onward. Only b writes the timing fields.
 */
package app.adapters;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.AdLoadListener;
import com.jalvotia.videodownloader.activities.MainActivity;
import com.jalvotia.videodownloader.activities.SplashActivityNew;

/**
 * Sends one set of ad callbacks to a player adapter or to the splash screen. kind decides how
 * source is cast: 0, 1 and 4 expect an InterstitialAdListener; 2, 3, 5 and 6 a
 * PlaylistClickAdCallback; 7 an InterstitialAdCallback; 9 or any other value an AdLoadListener
 * whose host is a SplashActivityNew. A kind paired with the wrong source type throws
 * ClassCastException.
 */
public final class AdActionCallback extends n6.q_2 {
    /**
     * Chooses the branch in every callback. It is fixed at construction, so one instance always
     * resumes the same screen.
     */
    public final int kind;
    /**
     * The listener that created this callback. Each branch casts it to the type its kind expects
     * and reads adapter or owner, file, position, ready or host from it.
     */
    public final Object source;

    /**
     * The argument order is source first and kind second, the reverse of the field order.
     * InterstitialAdListener passes itself with kind 0, 1 or 4.
     */
    public AdActionCallback(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * For every kind this clears dialogShown. For kinds 0 to 7 it also stamps lastShownTime,
     * zeroes skippedAdCount, closes the adapter's dialog, drops the cached ad and then plays the
     * stored item.
     */
    @Override
    public final void b() {
        int kind = this.kind;
        Object obj = source;
        // Cases 0 to 7 run the same four steps in the same order: flag and timing updates, dialog
        // cancel, adManager cleared, then playback. They differ only in the adapter type cast and
        // the play method called.
        switch (kind) {
            case 0:
                UtilsFunctionKt.dialogShown = false;
                // The timing fields are written here, in b, and not in e. So lastShownTime and
                // skippedAdCount change only on this path, never when e runs.
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) obj;
                // The null check comes first, so an adapter whose dialog was never created is
                // skipped. isShowing avoids cancelling a dialog that is already closed.
                if (((AudioListAdapter) interstitialAdListener.adapter).dialog != null && ((AudioListAdapter) interstitialAdListener.adapter).dialog.isShowing()) {
                    ((AudioListAdapter) interstitialAdListener.adapter).dialog.cancel();
                }
                // Drops the static reference that onInterstitialLoaded stored when the ad arrived.
                // After this, a null adManager means no loaded ad is held.
                MainActivity.adManager = null;
                ((AudioListAdapter) interstitialAdListener.adapter).playAudio(interstitialAdListener.file, interstitialAdListener.position);
                return;
            // Same steps as kind 0, except that FolderSongAdapter names its dialog loadingDialog
            // and resumes through playSong with the stored file and position.
            case 1:
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                InterstitialAdListener interstitialAdListener2 = (InterstitialAdListener) obj;
                if (((FolderSongAdapter) interstitialAdListener2.adapter).loadingDialog != null && ((FolderSongAdapter) interstitialAdListener2.adapter).loadingDialog.isShowing()) {
                    ((FolderSongAdapter) interstitialAdListener2.adapter).loadingDialog.cancel();
                }
                MainActivity.adManager = null;
                ((FolderSongAdapter) interstitialAdListener2.adapter).playSong(interstitialAdListener2.file, interstitialAdListener2.position);
                return;
            // Kinds 2, 3, 5 and 6 read owner and position from a PlaylistClickAdCallback. They
            // pass only the position to the play method, with no file.
            case 2:
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                PlaylistClickAdCallback folderAdapter = (PlaylistClickAdCallback) obj;
                if (((FolderVideosAdapter) folderAdapter.owner).dialog != null && ((FolderVideosAdapter) folderAdapter.owner).dialog.isShowing()) {
                    ((FolderVideosAdapter) folderAdapter.owner).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((FolderVideosAdapter) folderAdapter.owner).playVideo(folderAdapter.position);
                return;
            case 3:
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                PlaylistClickAdCallback folderAdapter2 = (PlaylistClickAdCallback) obj;
                if (((VideoTabAdapter) folderAdapter2.owner).dialog != null && ((VideoTabAdapter) folderAdapter2.owner).dialog.isShowing()) {
                    ((VideoTabAdapter) folderAdapter2.owner).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((VideoTabAdapter) folderAdapter2.owner).playVideo(folderAdapter2.position);
                return;
            case 4:
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                InterstitialAdListener interstitialAdListener3 = (InterstitialAdListener) obj;
                if (((AudioTabAdapter) interstitialAdListener3.adapter).dialog != null && ((AudioTabAdapter) interstitialAdListener3.adapter).dialog.isShowing()) {
                    ((AudioTabAdapter) interstitialAdListener3.adapter).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((AudioTabAdapter) interstitialAdListener3.adapter).playAudio(interstitialAdListener3.file, interstitialAdListener3.position);
                return;
            case 5:
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                PlaylistClickAdCallback interstitialAdCallback2 = (PlaylistClickAdCallback) obj;
                if (((MusicListAdapter) interstitialAdCallback2.owner).dialog != null && ((MusicListAdapter) interstitialAdCallback2.owner).dialog.isShowing()) {
                    ((MusicListAdapter) interstitialAdCallback2.owner).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((MusicListAdapter) interstitialAdCallback2.owner).playItem(interstitialAdCallback2.position);
                return;
            case 6:
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                PlaylistClickAdCallback videoAdapter2 = (PlaylistClickAdCallback) obj;
                if (((PlaylistVideoAdapter) videoAdapter2.owner).dialog != null && ((PlaylistVideoAdapter) videoAdapter2.owner).dialog.isShowing()) {
                    ((PlaylistVideoAdapter) videoAdapter2.owner).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((PlaylistVideoAdapter) videoAdapter2.owner).playVideo(videoAdapter2.position);
                return;
            // Kind 7 takes an InterstitialAdCallback whose adapter field needs no cast. Its
            // playVideo also receives the stored ready value along with the position.
            case 7:
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                InterstitialAdCallback interstitialAdCallback3 = (InterstitialAdCallback) obj;
                if (interstitialAdCallback3.adapter.dialog != null && interstitialAdCallback3.adapter.dialog.isShowing()) {
                    interstitialAdCallback3.adapter.dialog.cancel();
                }
                MainActivity.adManager = null;
                interstitialAdCallback3.adapter.playVideo(interstitialAdCallback3.position, interstitialAdCallback3.ready);
                return;
            // Splash kind 9 clears dialogShown and the loader but leaves lastShownTime and
            // skippedAdCount as they were. Its host must be a SplashActivityNew, or the cast
            // throws.
            case 9:
                UtilsFunctionKt.dialogShown = false;
                // The loader is cleared before routeNextScreen runs, so the next screen starts
                // with no splash ad held.
                SplashActivityNew.adLoader = null;
                SplashActivityNew.routeNextScreen((SplashActivityNew) ((AdLoadListener) obj).host);
                return;
            // Any unlisted kind, 8 included, is treated as a splash callback. Unlike 9, it also
            // stamps lastShownTime. For example, kind 8 here casts source to AdLoadListener and
            // routes its host, so that source must be of that type.
            default:
                UtilsFunctionKt.dialogShown = false;
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                SplashActivityNew.adLoader = null;
                SplashActivityNew.routeNextScreen((SplashActivityNew) ((AdLoadListener) obj).host);
                return;
        }
    }

    /**
     * For kinds 0 to 7 and 9, e sets dialogShown to true and drops the held ad, and plays nothing;
     * playback waits for b or c. Kind 8 and unknown kinds return with no change here, whereas b
     * and c send them down the splash path.
     */
    @Override
    public final void e() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // While dialogShown is true, InterstitialAdListener.onInterstitialLoaded stores
                // any newly loaded ad but skips its call to c with the activity.
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
            case 1:
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
            case 2:
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
            case 3:
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
            case 4:
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
            case 5:
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
            case 6:
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
            case 7:
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
            // Kind 8 shares the empty default branch, so e changes nothing for it.
            case 8:
            default:
                return;
            // The splash kind clears SplashActivityNew.adLoader instead of MainActivity.adManager.
            case 9:
                UtilsFunctionKt.dialogShown = true;
                SplashActivityNew.adLoader = null;
                return;
        }
    }

    /**
     * Empty override: a does nothing for any kind.
     */
    @Override
    public final void a() {
    }

    /**
     * Empty override: d does nothing for any kind.
     */
    @Override
    public final void d() {
    }

    /**
     * An ad that fails to show leaves the tap to go on without it. Kinds 0 to 7 close the adapter's
     * dialog, drop the failed ad and play the stored item, leaving the ad timing untouched. Splash
     * kinds still route to the next screen, so startup does not stop on an ad error.
     */
    @Override
    public final void c(k6.w_2 adError) {
        // adError is never read, so the branch depends on kind alone.
        int kind = this.kind;
        Object obj = source;
        switch (kind) {
            // The cast, dialog cancel, adManager clear and playback match kind 0 in b, but
            // dialogShown, lastShownTime and skippedAdCount keep their current values.
            case 0:
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) obj;
                if (((AudioListAdapter) interstitialAdListener.adapter).dialog != null && ((AudioListAdapter) interstitialAdListener.adapter).dialog.isShowing()) {
                    ((AudioListAdapter) interstitialAdListener.adapter).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((AudioListAdapter) interstitialAdListener.adapter).playAudio(interstitialAdListener.file, interstitialAdListener.position);
                return;
            case 1:
                InterstitialAdListener interstitialAdListener2 = (InterstitialAdListener) obj;
                if (((FolderSongAdapter) interstitialAdListener2.adapter).loadingDialog != null && ((FolderSongAdapter) interstitialAdListener2.adapter).loadingDialog.isShowing()) {
                    ((FolderSongAdapter) interstitialAdListener2.adapter).loadingDialog.cancel();
                }
                MainActivity.adManager = null;
                ((FolderSongAdapter) interstitialAdListener2.adapter).playSong(interstitialAdListener2.file, interstitialAdListener2.position);
                return;
            case 2:
                PlaylistClickAdCallback folderAdapter = (PlaylistClickAdCallback) obj;
                if (((FolderVideosAdapter) folderAdapter.owner).dialog != null && ((FolderVideosAdapter) folderAdapter.owner).dialog.isShowing()) {
                    ((FolderVideosAdapter) folderAdapter.owner).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((FolderVideosAdapter) folderAdapter.owner).playVideo(folderAdapter.position);
                return;
            case 3:
                PlaylistClickAdCallback folderAdapter2 = (PlaylistClickAdCallback) obj;
                if (((VideoTabAdapter) folderAdapter2.owner).dialog != null && ((VideoTabAdapter) folderAdapter2.owner).dialog.isShowing()) {
                    ((VideoTabAdapter) folderAdapter2.owner).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((VideoTabAdapter) folderAdapter2.owner).playVideo(folderAdapter2.position);
                return;
            case 4:
                InterstitialAdListener interstitialAdListener3 = (InterstitialAdListener) obj;
                if (((AudioTabAdapter) interstitialAdListener3.adapter).dialog != null && ((AudioTabAdapter) interstitialAdListener3.adapter).dialog.isShowing()) {
                    ((AudioTabAdapter) interstitialAdListener3.adapter).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((AudioTabAdapter) interstitialAdListener3.adapter).playAudio(interstitialAdListener3.file, interstitialAdListener3.position);
                return;
            case 5:
                PlaylistClickAdCallback interstitialAdCallback2 = (PlaylistClickAdCallback) obj;
                if (((MusicListAdapter) interstitialAdCallback2.owner).dialog != null && ((MusicListAdapter) interstitialAdCallback2.owner).dialog.isShowing()) {
                    ((MusicListAdapter) interstitialAdCallback2.owner).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((MusicListAdapter) interstitialAdCallback2.owner).playItem(interstitialAdCallback2.position);
                return;
            case 6:
                PlaylistClickAdCallback videoAdapter2 = (PlaylistClickAdCallback) obj;
                if (((PlaylistVideoAdapter) videoAdapter2.owner).dialog != null && ((PlaylistVideoAdapter) videoAdapter2.owner).dialog.isShowing()) {
                    ((PlaylistVideoAdapter) videoAdapter2.owner).dialog.cancel();
                }
                MainActivity.adManager = null;
                ((PlaylistVideoAdapter) videoAdapter2.owner).playVideo(videoAdapter2.position);
                return;
            case 7:
                InterstitialAdCallback interstitialAdCallback3 = (InterstitialAdCallback) obj;
                if (interstitialAdCallback3.adapter.dialog != null && interstitialAdCallback3.adapter.dialog.isShowing()) {
                    interstitialAdCallback3.adapter.dialog.cancel();
                }
                MainActivity.adManager = null;
                interstitialAdCallback3.adapter.playVideo(interstitialAdCallback3.position, interstitialAdCallback3.ready);
                return;
            // The splash kinds route onward here too, and neither branch stamps lastShownTime
            // inside c.
            case 9:
                SplashActivityNew.adLoader = null;
                SplashActivityNew.routeNextScreen((SplashActivityNew) ((AdLoadListener) obj).host);
                return;
            default:
                SplashActivityNew.adLoader = null;
                SplashActivityNew.routeNextScreen((SplashActivityNew) ((AdLoadListener) obj).host);
                return;
        }
    }
}
