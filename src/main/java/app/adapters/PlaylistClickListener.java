/*
 * Routes a row click either to a fragment swap that opens a playlist or to playback, which may
 * first wait behind an ad load. Playlist types read the name from the adapter's list at click
 * time, pass it in a Bundle, and replace a container's fragment with a back-stack entry. Playback
 * types first check the value b_2.d returns for "purchase" and whether the network is available.
 * They then consult static counters in UtilsFunctionKt to choose between starting an ad load
 * behind a blocking dialog and playing at once while counting a skip. Because those counters are
 * static, skips in any adapter count toward the next ad in all of them.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Models.PlaylistModel;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.MainActivity;

import i1.l0_2;
import ui.media.PlaylistAudiosFragment;
import ui.media.PlaylistVideosFragment;

/**
 * One click handler shared by several adapters. `type` decides which class `owner` is cast to: 0
 * and 3 PlaylistAdapter, 1 FolderVideosAdapter, 2 VideoTabAdapter, 4 MusicListAdapter, and any
 * other value PlaylistVideoAdapter. A mismatched pair throws ClassCastException on click.
 */
public final class PlaylistClickListener implements View.OnClickListener {
    public final int type;
    public final l0_2 owner;
    /**
     * Row index captured at bind time. If the list changes before the click, it may point at
     * another row or past the end.
     */
    public final int position;

    public PlaylistClickListener(l0_2 owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        l0_2 adapter = this.owner;
        switch (type) {
            case 0: {
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) adapter;
                // The name is reread at click time because selectedPlaylistName holds the last
                // bound row, not necessarily this one.
                playlistAdapter.selectedPlaylistName = ((PlaylistModel) playlistAdapter.playlists.get(position)).name;
                PlaylistAudiosFragment playlistAudiosFragment = new PlaylistAudiosFragment();
                Bundle bundle = new Bundle();
                BottomNavigationView navigation = MainActivity.bottomNavigation;
                bundle.putString("AudioPlaylistName", playlistAdapter.selectedPlaylistName);
                playlistAudiosFragment.P(bundle);
                // The adapter's context must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                FragmentManager fragmentManager = ((AppCompatActivity) playlistAdapter.context).mFragments.getSupportFragmentManager();
                // Throws NullPointerException if the manager is null, before any transaction is
                // built.
                fragmentManager.getClass();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                // Replaces whatever fragment sits in fragmentAudioPlaylist. The bundle is the only
                // place the playlist name is handed over.
                transaction.replace(R.id.fragmentAudioPlaylist, playlistAudiosFragment);
                // Adding the transaction to the back stack lets back navigation undo the replace.
                transaction.addToBackStack(null);
                // Passing false forbids state loss, as a plain commit does. A click after the
                // activity has saved its state therefore throws IllegalStateException.
                transaction.commitInternal(false);
                break;
            }
            case 1: {
                FolderVideosAdapter folderVideosAdapter = (FolderVideosAdapter) adapter;
                // appContext must be an Activity. It is cast even when playback then runs without
                // an ad.
                Activity activity = (Activity) folderVideosAdapter.appContext;
                folderVideosAdapter.getClass();
                // The ad path is skipped entirely when b_2.d returns true for "purchase" or when
                // no network is available.
                if (((Boolean) com.google.gson.internal.b_2.d(folderVideosAdapter.appContext, "purchase", Boolean.FALSE)).booleanValue() || !UtilsFunctionKt.isNetworkAvailable(folderVideosAdapter.appContext)) {
                    folderVideosAdapter.playVideo(position);
                } else {
                    int adCount;
                    // An ad load starts when promptIntervalMs has passed since lastShownTime and
                    // at least 2 clicks were skipped, or when skippedAdCount is -1. adCount is
                    // assigned only if the first test fails, and that is the only way to reach the
                    // else branch. Example: with count 1 and the interval not yet passed, adCount
                    // is 1, so the click plays the video and the count becomes 2.
                    if ((System.currentTimeMillis() - UtilsFunctionKt.lastShownTime >= UtilsFunctionKt.promptIntervalMs && UtilsFunctionKt.skippedAdCount >= 2) || (adCount = UtilsFunctionKt.skippedAdCount) == -1) {
                        Context context = folderVideosAdapter.appContext;
                        String adUnitId = MyApplication.bannerAdUnitId;
                        g2.f_2 adRequestBuilder = new g2.f_2(22);
                        // The load is asynchronous and playback does not start here. The last
                        // argument 0 tells PlaylistClickAdCallback to treat the owner as
                        // FolderVideosAdapter.
                        v6.a.a(context, adUnitId, new n6.d_2(adRequestBuilder), new PlaylistClickAdCallback(folderVideosAdapter, activity, position, 0));
                        // The dialog is built after the load starts. It is kept in the adapter's
                        // dialog field, the only reference held to it.
                        Context dialogContext = folderVideosAdapter.appContext;
                        Dialog dialog = new Dialog(dialogContext);
                        folderVideosAdapter.dialog = dialog;
                        dialog.setContentView(R.layout.ad_loading_dialog);
                        // Because it is not cancelable, back cannot close it. It stays up until
                        // something dismisses it through that field.
                        folderVideosAdapter.dialog.setCancelable(false);
                        Window window = folderVideosAdapter.dialog.getWindow();
                        if (window != null) {
                            // MATCH_PARENT on both axes, centred, with an opaque white background,
                            // so the dialog covers the screen.
                            window.setLayout(-1, -1);
                            window.setGravity(17);
                            window.setBackgroundDrawable(new ColorDrawable(-1));
                        }
                        folderVideosAdapter.dialog.show();
                    } else {
                        // A skipped ad increments the shared count, which every ad-gated type
                        // reads, and the video starts at once.
                        UtilsFunctionKt.skippedAdCount = adCount + 1;
                        folderVideosAdapter.playVideo(position);
                    }
                    // Logged on both the ad branch and the skip branch.
                    Log.d("interstitial checker", "interstitialloader2ndCase: reached");
                }
                break;
            }
            case 2: {
                VideoTabAdapter videoTabAdapter = (VideoTabAdapter) adapter;
                Context context = videoTabAdapter.context;
                Activity activity = (Activity) context;
                // Same gate as type 1 with the test inverted: the ad logic runs only when
                // "purchase" is false and the network is available.
                if (!((Boolean) com.google.gson.internal.b_2.d(context, "purchase", Boolean.FALSE)).booleanValue() && UtilsFunctionKt.isNetworkAvailable(context)) {
                    int adCount;
                    // Same timing rule as type 1; see that branch for the worked example.
                    if ((System.currentTimeMillis() - UtilsFunctionKt.lastShownTime >= UtilsFunctionKt.promptIntervalMs && UtilsFunctionKt.skippedAdCount >= 2) || (adCount = UtilsFunctionKt.skippedAdCount) == -1) {
                        String adUnitId = MyApplication.bannerAdUnitId;
                        g2.f_2 adRequestBuilder = new g2.f_2(22);
                        // Tag 1 goes with VideoTabAdapter, matching the owner passed alongside it.
                        v6.a.a(context, adUnitId, new n6.d_2(adRequestBuilder), new PlaylistClickAdCallback(videoTabAdapter, activity, position, 1));
                        Dialog dialog = new Dialog(context);
                        videoTabAdapter.dialog = dialog;
                        dialog.setContentView(R.layout.ad_loading_dialog);
                        videoTabAdapter.dialog.setCancelable(false);
                        Window window = videoTabAdapter.dialog.getWindow();
                        if (window != null) {
                            window.setLayout(-1, -1);
                            window.setGravity(17);
                            window.setBackgroundDrawable(new ColorDrawable(-1));
                        }
                        videoTabAdapter.dialog.show();
                    } else {
                        UtilsFunctionKt.skippedAdCount = adCount + 1;
                        videoTabAdapter.playVideo(position);
                    }
                    Log.d("interstitial checker", "interstitialloader2ndCase: reached");
                } else {
                    // Without the ad gate, the video plays directly and skippedAdCount is left
                    // unchanged.
                    videoTabAdapter.playVideo(position);
                }
                break;
            }
            case 3: {
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) adapter;
                // As in type 0, the name is reread from the list. No "Unknown" substitution is
                // applied, unlike the row text.
                playlistAdapter.selectedPlaylistName = ((PlaylistModel) playlistAdapter.playlists.get(position)).name;
                Log.d("playlist name", "onClick: " + playlistAdapter.selectedPlaylistName);
                PlaylistVideosFragment playlistVideosFragment = new PlaylistVideosFragment();
                Bundle bundle = new Bundle();
                BottomNavigationView navigation = MainActivity.bottomNavigation;
                bundle.putString("VideoPlaylistName", playlistAdapter.selectedPlaylistName);
                playlistVideosFragment.P(bundle);
                FragmentManager fragmentManager = ((AppCompatActivity) playlistAdapter.context).mFragments.getSupportFragmentManager();
                fragmentManager.getClass();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                // Targets fragmentPlaylist, a different container from type 0, so the hosting
                // activity must contain that view.
                transaction.replace(R.id.fragmentPlaylist, playlistVideosFragment);
                transaction.addToBackStack(null);
                transaction.commitInternal(false);
                break;
            }
            case 4: {
                // Same ad gating as types 1 and 2, but playback goes through playItem instead of
                // playVideo.
                MusicListAdapter musicListAdapter = (MusicListAdapter) adapter;
                Context context = musicListAdapter.context;
                Activity activity = (Activity) context;
                if (!((Boolean) com.google.gson.internal.b_2.d(context, "purchase", Boolean.FALSE)).booleanValue() && UtilsFunctionKt.isNetworkAvailable(context)) {
                    int adCount;
                    if ((System.currentTimeMillis() - UtilsFunctionKt.lastShownTime >= UtilsFunctionKt.promptIntervalMs && UtilsFunctionKt.skippedAdCount >= 2) || (adCount = UtilsFunctionKt.skippedAdCount) == -1) {
                        String adUnitId = MyApplication.bannerAdUnitId;
                        g2.f_2 adRequestBuilder = new g2.f_2(22);
                        // Tag 2 pairs with MusicListAdapter.
                        v6.a.a(context, adUnitId, new n6.d_2(adRequestBuilder), new PlaylistClickAdCallback(musicListAdapter, activity, position, 2));
                        Dialog dialog = new Dialog(context);
                        musicListAdapter.dialog = dialog;
                        dialog.setContentView(R.layout.ad_loading_dialog);
                        musicListAdapter.dialog.setCancelable(false);
                        Window window = musicListAdapter.dialog.getWindow();
                        if (window != null) {
                            window.setLayout(-1, -1);
                            window.setGravity(17);
                            window.setBackgroundDrawable(new ColorDrawable(-1));
                        }
                        musicListAdapter.dialog.show();
                    } else {
                        // Same skip counting as the other ad-gated types.
                        UtilsFunctionKt.skippedAdCount = adCount + 1;
                        musicListAdapter.playItem(position);
                    }
                    Log.d("interstitial checker", "interstitialloader2ndCase: reached");
                } else {
                    // Ad-free path: the item plays immediately and the counters are not touched.
                    musicListAdapter.playItem(position);
                }
                break;
            }
            default: {
                // Every unlisted type, negatives included, lands here and needs a
                // PlaylistVideoAdapter owner.
                PlaylistVideoAdapter playlistVideoAdapter = (PlaylistVideoAdapter) adapter;
                Context context = playlistVideoAdapter.context;
                Activity activity = (Activity) context;
                if (!((Boolean) com.google.gson.internal.b_2.d(context, "purchase", Boolean.FALSE)).booleanValue() && UtilsFunctionKt.isNetworkAvailable(context)) {
                    int adCount;
                    if ((System.currentTimeMillis() - UtilsFunctionKt.lastShownTime >= UtilsFunctionKt.promptIntervalMs && UtilsFunctionKt.skippedAdCount >= 2) || (adCount = UtilsFunctionKt.skippedAdCount) == -1) {
                        String adUnitId = MyApplication.bannerAdUnitId;
                        g2.f_2 adRequestBuilder = new g2.f_2(22);
                        // Tag 3 pairs with PlaylistVideoAdapter.
                        v6.a.a(context, adUnitId, new n6.d_2(adRequestBuilder), new PlaylistClickAdCallback(playlistVideoAdapter, activity, position, 3));
                        Dialog dialog = new Dialog(context);
                        playlistVideoAdapter.dialog = dialog;
                        dialog.setContentView(R.layout.ad_loading_dialog);
                        playlistVideoAdapter.dialog.setCancelable(false);
                        Window window = playlistVideoAdapter.dialog.getWindow();
                        if (window != null) {
                            window.setLayout(-1, -1);
                            window.setGravity(17);
                            window.setBackgroundDrawable(new ColorDrawable(-1));
                        }
                        playlistVideoAdapter.dialog.show();
                    } else {
                        UtilsFunctionKt.skippedAdCount = adCount + 1;
                        playlistVideoAdapter.playVideo(position);
                    }
                    Log.d("interstitial checker", "interstitialloader2ndCase: reached");
                } else {
                    // Ad-free path: the video plays immediately and the counters are not touched.
                    playlistVideoAdapter.playVideo(position);
                }
                break;
            }
        }
    }
}
