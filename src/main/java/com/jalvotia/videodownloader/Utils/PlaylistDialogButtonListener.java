/*
 * Handles the two buttons of PlaylistDialog. The positive button casts the dialog's source to
 * FolderActionListener and uses its kind and position to choose the next step. Kinds 18 and 20
 * open the audio playlist editor on the static dialog of AudioListAdapter or FolderSongAdapter,
 * passing false or true. Any other kind opens a PlaylistNameDialog with the static context of
 * FolderVideosAdapter for kind 22, or of VideoListAdapter otherwise. The negative button only
 * dismisses the dialog.
 */
package com.jalvotia.videodownloader.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import actions.FolderActionListener;

import app.adapters.AudioListAdapter;
import app.adapters.FolderSongAdapter;
import app.adapters.FolderVideosAdapter;
import app.adapters.VideoListAdapter;

public final class PlaylistDialogButtonListener implements View.OnClickListener {
    // 0: positive button, anything else: negative button
    public final int mode;
    public final PlaylistDialog dialog;

    public PlaylistDialogButtonListener(PlaylistDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlaylistDialog playlistDialog = this.dialog;
        switch (this.mode) {
            case 0:
                // A null source makes the positive button do nothing and leaves the dialog open.
                PlaylistSource playlistSource = playlistDialog.source;
                if (playlistSource != null) {
                    // The cast holds because PlaylistDialog's constructor accepts only a
                    // FolderActionListener as source.
                    FolderActionListener folderActionListener = (FolderActionListener) playlistSource;
                    int kind = folderActionListener.kind;
                    int position = folderActionListener.position;
                    switch (kind) {
                        case 18:
                            // The editor works on the adapter's static dialog, not on this
                            // listener's dialog field.
                            PlaylistDialog dialog = AudioListAdapter.playlistDialog;
                            AudioListAdapter.openPlaylistEditor(dialog, position, false);
                            return;
                        case 20:
                            PlaylistDialog dialog2 = FolderSongAdapter.playlistDialog;
                            AudioListAdapter.openPlaylistEditor(dialog2, position, true);
                            return;
                        case 22:
                            Dialog dialog3 = FolderVideosAdapter.playlistDialog;
                            Context appContext = FolderVideosAdapter.appContext;
                            // The name dialog gets the adapter's static context, the key
                            // "VideoPlaylistName" and the item position. The true flag is what
                            // separates this case from the default one.
                            PlaylistNameDialog nameDialog = new PlaylistNameDialog(appContext, 1, 1, "VideoPlaylistName", position, true, null);
                            // A transparent window leaves only the layout's own background.
                            nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog3.dismiss();
                            nameDialog.show();
                            return;
                        default:
                            // Every kind other than 18, 20 and 22 lands here, using
                            // VideoListAdapter's static dialog and context.
                            Dialog dialog4 = VideoListAdapter.playlistDialog;
                            Context appContext2 = VideoListAdapter.appContext;
                            PlaylistNameDialog nameDialog2 = new PlaylistNameDialog(appContext2, 1, 1, "VideoPlaylistName", position, false, null);
                            nameDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog4.dismiss();
                            nameDialog2.show();
                            return;
                    }
                }
                return;
            default:
                playlistDialog.dismiss();
                return;
        }
    }
}
