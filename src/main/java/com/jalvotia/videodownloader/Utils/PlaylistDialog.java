/*
 * Shows a dialog listing the playlists, or an empty-state text in place of the list when there are
 * none. PlaylistPickListener in mode 2 handles taps on items. The buttons use
 * PlaylistDialogButtonListener, mode 0 for positive and mode 1 for negative. target and source are
 * kept for those listeners, and the positive button reads source.
 */
package com.jalvotia.videodownloader.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.video.player.music.player.hd.videos.R;

import actions.FolderActionListener;

import app.ui.PlaylistPickListener;

import ui.PlaylistAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistDialog extends Dialog {
    public TextView emptyText;
    /**
     * The empty check runs once in onCreate, so a later change to this list does not swap the list
     * and the empty text.
     */
    public final List playlists;
    public final PlaylistTarget target;
    public final PlaylistSource source;

    /**
     * Both FolderActionListener arguments are stored as PlaylistTarget and PlaylistSource, so
     * FolderActionListener implements both interfaces.
     */
    public PlaylistDialog(Context context, ArrayList playlists, FolderActionListener target, FolderActionListener source) {
        super(context);
        this.playlists = playlists;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must come before the findViewById calls, which find no views without the
        // layout.
        setContentView(R.layout.dialog_playlist_show);
        final ListView listView = findViewById(R.id.playlist_list);
        this.emptyText = findViewById(R.id.noPlaylistDialog);
        List list = this.playlists;
        PlaylistAdapter adapter = new PlaylistAdapter(getContext(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PlaylistPickListener(this, 2));
        if (list.isEmpty()) {
            this.emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
        }
        TextView positiveButton = findViewById(R.id.positive_button_playlist);
        TextView negativeButton = findViewById(R.id.negative_button_playlist);
        positiveButton.setOnClickListener(new PlaylistDialogButtonListener(this, 0));
        negativeButton.setOnClickListener(new PlaylistDialogButtonListener(this, 1));
    }
}
