/*
 * Routes clicks from several list adapters by an integer action code. Some codes start playback
 * behind an ad gate, some open a folder fragment, some open an item options sheet through
 * PlaybackState.showItemOptions, and the rest open a popup menu. Each instance captures a target
 * adapter, an item object and a position when it is created. onClick casts them to the types its
 * code expects, so a code paired with the wrong target or data throws ClassCastException. The
 * playback cases all read lastShownTime and raise skippedAdCount in UtilsFunctionKt, so clicks in
 * any of those adapters move the same shared ad-gating state.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.bookmark.MenuItemClickHandler;
import app.history.HistoryViewHolder;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import i1.l0_2;

import java.io.File;

import ui.media.FolderFragment;
import ui.media.FolderAudiosFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Each case casts target to the adapter type it names. Cases 3 and 5 read only a listener-like
     * field from it and take everything else from that adapter's statics.
     */
    public final l0_2 target;
    /**
     * data is a MediaFiles in the playback cases, a folder name String in cases 1 and 2, and a
     * view holder in the options and popup cases.
     */
    public final Object data;
    /**
     * position indexes the list the case reads; the default case never reads it.
     */
    public final int position;
    public final int action;

    /**
     * The two constructors differ only in the order of position and data. Java picks one by which
     * argument is the int, and both store the same four fields.
     */
    public ActionClickListener(l0_2 target, int position, Object data, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    public ActionClickListener(l0_2 target, Object data, int position, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /**
     * Each case ends in return, so no case falls through into the next.
     */
    @Override
    public final void onClick(View v) {
        // Codes: 0 plays from AudioListAdapter. 1 and 2 open a folder fragment from
        // FolderListAdapter. 3 and 5 show item options from static lists. 4 plays from
        // FolderSongAdapter. 6 plays from AudioTabAdapter. 7 and 8 show item options from
        // adapter fields. 9 plays from VideoListAdapter. Any other value opens the history popup.
        switch (this.action) {
            case 0: {
                // activity is cast from the static appContext before any check, so appContext must
                // be an Activity even on the direct-play path.
                AudioListAdapter adapter = (AudioListAdapter) this.target;
                int pos = this.position;
                MediaFiles file = (MediaFiles) this.data;
                Activity activity = (Activity) AudioListAdapter.appContext;

                // The gate needs both a false result from b_2.d for "purchase" and an available
                // network. Otherwise the outer else plays at once and leaves skippedAdCount
                // untouched.
                if (!(Boolean) com.google.gson.internal.b_2.d(AudioListAdapter.appContext, "purchase", Boolean.FALSE) &&
                        UtilsFunctionKt.isNetworkAvailable(AudioListAdapter.appContext)) {
                    // Plays directly while within the ad limits; otherwise an interstitial is loaded first.
                    long currentTime = System.currentTimeMillis();
                    // skippedAdCount counts the plays that skipped the ad. Values below 2 always skip. From 2 on,
                    // only a click within promptIntervalMs of lastShownTime skips. A value of -1
                    // never skips. Example: counts 0 and 1 play directly and raise the value to 2.
                    boolean skipAd =
                            (currentTime - UtilsFunctionKt.lastShownTime < UtilsFunctionKt.promptIntervalMs ||
                                    UtilsFunctionKt.skippedAdCount < 2) && UtilsFunctionKt.skippedAdCount != -1;
                    if (skipAd) {
                        // The count is raised only on the skip path. Nothing in this class lowers
                        // it or sets lastShownTime.
                        UtilsFunctionKt.skippedAdCount += 1;
                        adapter.playAudio(file, pos);
                    } else {
                        Context context = AudioListAdapter.appContext;
                        // The callback carries the same adapter, activity, file and position the
                        // direct path would use. Its last argument is 0 here, 1 in case 4 and 2 in
                        // case 6.
                        InterstitialAdListener callback = new InterstitialAdListener(adapter, activity, file, pos, 0);
                        v6.a.a(context, MyApplication.bannerAdUnitId, new n6.d_2(new g2.f_2(22)), callback);

                        // A fresh dialog replaces any earlier adapter.dialog. Because
                        // setCancelable(false) is set, Back and outside touches cannot close it;
                        // only an explicit dismiss does.
                        adapter.dialog = new Dialog(AudioListAdapter.appContext);
                        adapter.dialog.setContentView(R.layout.ad_loading_dialog);
                        adapter.dialog.setCancelable(false);

                        // The null check guards getWindow. When a window exists, it fills the
                        // screen, centered, on a white background.
                        Window window = adapter.dialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setGravity(Gravity.CENTER);
                            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                        }
                        adapter.dialog.show();
                    }
                    // This log runs after both the skip path and the ad path, but not when the
                    // purchase or network check sends the click to direct play.
                    Log.d("interstitial checker", "interstitialloader2ndCase: reached");
                } else {
                    adapter.playAudio(file, pos);
                }

                return;
            }

            case 1: {
                // The path checked on disk is adapter.folderPaths at pos, while the fragment
                // receives only the name held in data.
                FolderListAdapter adapter = (FolderListAdapter) this.target;
                int pos = this.position;
                String folderName = (String) this.data;

                // String.valueOf turns a null entry into the text "null", so such an entry
                // normally fails exists and shows the toast instead of throwing.
                if (new File(String.valueOf(adapter.folderPaths.get(pos))).exists()) {
                    FolderAudiosFragment fragment = new FolderAudiosFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("folderName", folderName);
                    fragment.P(bundle);

                    // adapter.context must be an AppCompatActivity, otherwise the click throws
                    // ClassCastException.
                    FragmentManager fm = ((AppCompatActivity) adapter.context).mFragments.getSupportFragmentManager();
                    // Building a BackStackRecord on the manager and calling commitInternal(false)
                    // is the path beginTransaction().commit() takes. addToBackStack(null) lets
                    // Back restore what R.id.songsFolderFragment held before.
                    BackStackRecord transaction = new BackStackRecord(fm);
                    transaction.replace(R.id.songsFolderFragment, fragment);
                    transaction.addToBackStack(null);
                    transaction.commitInternal(false);
                } else {
                    Toast.makeText(adapter.context, "File may be corrupted", Toast.LENGTH_SHORT).show();
                }

                return;
            }

            case 2: {
                FolderListAdapter adapter = (FolderListAdapter) this.target;
                int pos = this.position;
                String folderName = (String) this.data;

                // Unlike case 1, the entry is cast to String, so a null entry makes new File throw
                // NullPointerException rather than show the toast.
                File file = new File((String) adapter.folderPaths.get(pos));
                Log.d("click folder", "onClick: " + file + "\n" + ((String) adapter.folderPaths.get(pos)));
                if (file.exists()) {
                    FolderFragment fragment = new FolderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("folderName", folderName);
                    fragment.P(bundle);

                    FragmentManager fm = ((AppCompatActivity) adapter.context).mFragments.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fm);
                    // The fragment goes into R.id.folderFragment, not the songsFolderFragment
                    // container used in case 1.
                    transaction.replace(R.id.folderFragment, fragment);
                    transaction.addToBackStack(null);
                    transaction.commitInternal(false);
                } else {
                    Toast.makeText(adapter.context, "File may be corrupted", Toast.LENGTH_SHORT).show();
                }

                return;
            }

            case 3: {
                int pos = this.position;
                FolderSongViewHolder holder = (FolderSongViewHolder) this.data;

                // The path checked comes from the static FolderSongAdapter.mediaFiles at pos;
                // data holds the view holder, not the file.
                if (new File(((MediaFiles) FolderSongAdapter.mediaFiles.get(pos)).data).exists()) {
                    // Each click builds a new sheet and overwrites the static
                    // FolderSongAdapter.bottomSheet, so every reader of that static sees the
                    // latest one.
                    FolderSongAdapter.bottomSheet = new a8.f_2(FolderSongAdapter.appContext, R.style.BottomSheetTheme);
                    // The holder sits in slot 13 and the adapter's host in slot 17, counting the
                    // clicked position as slot 1.
                    PlaybackState.showItemOptions(
                            pos,
                            v,
                            FolderSongAdapter.appContext,
                            FolderSongAdapter.mediaFiles,
                            ((MediaFiles) FolderSongAdapter.mediaFiles.get(pos)).duration,
                            true,
                            false,
                            "audio",
                            FolderSongAdapter.bottomSheet,
                            null,
                            null,
                            null,
                            holder,
                            null,
                            null,
                            null,
                            ((FolderSongAdapter) this.target).host,
                            null,
                            false
                    );
                } else {
                    Toast.makeText(FolderSongAdapter.appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
                }

                return;
            }

            case 4: {
                FolderSongAdapter adapter = (FolderSongAdapter) this.target;
                int pos = this.position;
                MediaFiles file = (MediaFiles) this.data;
                // As in case 0, the Activity cast runs first, so FolderSongAdapter.appContext must
                // be an Activity even when the song plays directly.
                Activity activity = (Activity) FolderSongAdapter.appContext;

                // Same flow as case 0, with playSong, loadingDialog and callback code 1.
                if (!(Boolean) com.google.gson.internal.b_2.d(FolderSongAdapter.appContext, "purchase", Boolean.FALSE) &&
                        UtilsFunctionKt.isNetworkAvailable(FolderSongAdapter.appContext)) {
                    long currentTime = System.currentTimeMillis();
                    boolean skipAd =
                            (currentTime - UtilsFunctionKt.lastShownTime < UtilsFunctionKt.promptIntervalMs ||
                                    UtilsFunctionKt.skippedAdCount < 2) && UtilsFunctionKt.skippedAdCount != -1;
                    if (skipAd) {
                        UtilsFunctionKt.skippedAdCount += 1;
                        adapter.playSong(file, pos);
                    } else {
                        Context context = FolderSongAdapter.appContext;
                        InterstitialAdListener callback = new InterstitialAdListener(adapter, activity, file, pos, 1);
                        v6.a.a(context, MyApplication.bannerAdUnitId, new n6.d_2(new g2.f_2(22)), callback);

                        adapter.loadingDialog = new Dialog(FolderSongAdapter.appContext);
                        adapter.loadingDialog.setContentView(R.layout.ad_loading_dialog);
                        adapter.loadingDialog.setCancelable(false);

                        Window window = adapter.loadingDialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setGravity(Gravity.CENTER);
                            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                        }
                        adapter.loadingDialog.show();
                    }
                    Log.d("interstitial checker", "interstitialloader2ndCase: reached");
                } else {
                    adapter.playSong(file, pos);
                }

                return;
            }

            case 5: {
                int pos = this.position;
                MediaItemViewHolder holder = (MediaItemViewHolder) this.data;

                // The check and the duration both read the static FolderVideosAdapter.mediaFiles
                // at pos, so pos must be in range of that static list, not only of the adapter
                // that built this listener.
                if (new File(((MediaFiles) FolderVideosAdapter.mediaFiles.get(pos)).data).exists()) {
                    // Same as case 3, but on FolderVideosAdapter's statics, with the holder in
                    // slot 11.
                    FolderVideosAdapter.sheetDialog = new a8.f_2(FolderVideosAdapter.appContext, R.style.BottomSheetTheme);
                    PlaybackState.showItemOptions(
                            pos,
                            v,
                            FolderVideosAdapter.appContext,
                            FolderVideosAdapter.mediaFiles,
                            ((MediaFiles) FolderVideosAdapter.mediaFiles.get(pos)).duration,
                            true,
                            false,
                            "video",
                            FolderVideosAdapter.sheetDialog,
                            null,
                            holder,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ((FolderVideosAdapter) this.target).listener,
                            null,
                            false
                    );
                } else {
                    Toast.makeText(FolderVideosAdapter.appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
                }

                return;
            }

            case 6: {
                AudioTabAdapter adapter = (AudioTabAdapter) this.target;
                int pos = this.position;
                MediaFiles file = (MediaFiles) this.data;
                Activity activity = (Activity) AudioTabAdapter.appContext;

                if (!(Boolean) com.google.gson.internal.b_2.d(AudioTabAdapter.appContext, "purchase", Boolean.FALSE) &&
                        UtilsFunctionKt.isNetworkAvailable(AudioTabAdapter.appContext)) {
                    long currentTime = System.currentTimeMillis();
                    // Example: skippedAdCount is 3, 10 s have passed since lastShownTime and
                    // promptIntervalMs is 30 s. Because 10 s < 30 s, skipAd is true, playAudio
                    // runs and the count becomes 4. With 40 s elapsed instead, the ad path runs
                    // and the count stays 3.
                    boolean skipAd =
                            (currentTime - UtilsFunctionKt.lastShownTime < UtilsFunctionKt.promptIntervalMs ||
                                    UtilsFunctionKt.skippedAdCount < 2) && UtilsFunctionKt.skippedAdCount != -1;
                    if (skipAd) {
                        UtilsFunctionKt.skippedAdCount += 1;
                        adapter.playAudio(file, pos);
                    } else {
                        Context context = AudioTabAdapter.appContext;
                        // The code 2 here is the one argument besides the adapter type that
                        // differs from cases 0 and 4.
                        InterstitialAdListener callback = new InterstitialAdListener(adapter, activity, file, pos, 2);
                        v6.a.a(context, MyApplication.bannerAdUnitId, new n6.d_2(new g2.f_2(22)), callback);

                        adapter.dialog = new Dialog(AudioTabAdapter.appContext);
                        adapter.dialog.setContentView(R.layout.ad_loading_dialog);
                        adapter.dialog.setCancelable(false);

                        Window window = adapter.dialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setGravity(Gravity.CENTER);
                            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                        }
                        adapter.dialog.show();
                    }
                    Log.d("interstitial checker", "interstitialloader2ndCase: reached");
                } else {
                    adapter.playAudio(file, pos);
                }

                return;
            }

            case 7: {
                // pos is the position captured at bind time and is used as is against the current
                // adapter.mediaFiles, which must still hold an item there.
                MusicListAdapter adapter = (MusicListAdapter) this.target;
                int pos = this.position;
                MusicListViewHolder holder = (MusicListViewHolder) this.data;

                // Unlike cases 3 and 5, there is no existence check. The list, sheet and playlist
                // name come from the adapter instance, and the holder goes in slot 14.
                PlaybackState.showItemOptions(
                        pos,
                        v,
                        adapter.context,
                        adapter.mediaFiles,
                        ((MediaFiles) adapter.mediaFiles.get(pos)).duration,
                        true,
                        true,
                        "audio",
                        adapter.bottomSheet,
                        null,
                        null,
                        null,
                        null,
                        holder,
                        null,
                        null,
                        adapter.callback,
                        adapter.playlistName,
                        false
                );

                return;
            }

            case 8: {
                // This case reads adapter.files rather than a mediaFiles field and passes "video"
                // as the type string.
                PlaylistVideoAdapter adapter = (PlaylistVideoAdapter) this.target;
                int pos = this.position;
                PlaylistVideoViewHolder holder = (PlaylistVideoViewHolder) this.data;

                // Like case 7, but for PlaylistVideoAdapter; the holder goes in slot 15.
                PlaybackState.showItemOptions(
                        pos,
                        v,
                        adapter.context,
                        adapter.files,
                        ((MediaFiles) adapter.files.get(pos)).duration,
                        true,
                        true,
                        "video",
                        adapter.bottomSheet,
                        null,
                        null,
                        null,
                        null,
                        null,
                        holder,
                        null,
                        adapter.callback,
                        adapter.playlistName,
                        false
                );

                return;
            }

            case 9: {
                VideoListAdapter adapter = (VideoListAdapter) this.target;
                int pos = this.position;
                MediaFiles file = (MediaFiles) this.data;
                // The static videoList is pointed at this adapter's rows before any check. It
                // stays changed even when the click then does nothing.
                VideoListAdapter.videoList = adapter.rows;

                // An empty video list makes the click do nothing, without a toast.
                if (VideoListAdapter.videoList.size() > 0) {
                    File videoFile = new File(file.data);
                    // Existence is checked on the clicked file's own path, while playVideo later
                    // receives only pos.
                    if (videoFile.exists()) {
                        Log.d("click folder", "onClick: " + videoFile + "\n" + file.data);
                        Activity activity = (Activity) VideoListAdapter.appContext;
                        if (!(Boolean) com.google.gson.internal.b_2.d(VideoListAdapter.appContext, "purchase", Boolean.FALSE) &&
                                UtilsFunctionKt.isNetworkAvailable(VideoListAdapter.appContext)) {
                            long currentTime = System.currentTimeMillis();
                            boolean skipAd =
                                    (currentTime - UtilsFunctionKt.lastShownTime < UtilsFunctionKt.promptIntervalMs ||
                                            UtilsFunctionKt.skippedAdCount < 2) && UtilsFunctionKt.skippedAdCount != -1;
                            if (skipAd) {
                                UtilsFunctionKt.skippedAdCount += 1;
                                // The second argument to playVideo is true on both the skip path
                                // and the direct path.
                                adapter.playVideo(pos, true);
                            } else {
                                Context context = VideoListAdapter.appContext;
                                // InterstitialAdCallback takes only the adapter, activity and
                                // position. It gets no file and no code, unlike the audio cases.
                                InterstitialAdCallback callback = new InterstitialAdCallback(adapter, activity, pos);
                                v6.a.a(context, MyApplication.bannerAdUnitId, new n6.d_2(new g2.f_2(22)), callback);

                                adapter.dialog = new Dialog(VideoListAdapter.appContext);
                                adapter.dialog.setContentView(R.layout.ad_loading_dialog);
                                adapter.dialog.setCancelable(false);

                                Window window = adapter.dialog.getWindow();
                                if (window != null) {
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    window.setGravity(Gravity.CENTER);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                }
                                adapter.dialog.show();
                            }
                            Log.d("interstitial checker", "interstitialloader2ndCase: reached");
                        } else {
                            adapter.playVideo(pos, true);
                        }
                    } else {
                        Toast.makeText(VideoListAdapter.appContext, "File may be corrupted", Toast.LENGTH_SHORT).show();
                    }
                }

                return;
            }

            default: {
                // Any code outside 0 to 9 lands here, so target must be a MultiViewAdapter and
                // data a HistoryViewHolder.
                MultiViewAdapter adapter = (MultiViewAdapter) this.target;
                HistoryViewHolder holder = (HistoryViewHolder) this.data;

                // The popup is anchored to the holder's thumbnail view, and adapter.context must
                // be an Activity for the cast.
                PopupMenu menu = new PopupMenu((Activity) adapter.context, holder.thumbnail);
                menu.getMenuInflater().inflate(R.menu.history_more_menu, menu.getMenu());
                // The handler receives this listener itself with code 1, giving it access to the
                // public target, data and position fields.
                menu.setOnMenuItemClickListener(new MenuItemClickHandler(this, 1));
                menu.show();
                return;
            }
        }
    }
}
