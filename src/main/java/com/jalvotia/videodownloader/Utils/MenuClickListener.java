/*
 * Click handler for a media row's menu that opens the playlist action for one list position. It
 * picks the adapter by media type and by whether the row is shown inside a pager. Video or audio
 * outside a pager goes to the list adapters' loadPlaylists; inside a pager it goes to the folder
 * adapters' showPlaylistDialog.
 */
package com.jalvotia.videodownloader.Utils;

import android.util.Log;
import android.view.View;

import java.util.Objects;

import app.adapters.AudioListAdapter;
import app.adapters.FolderSongAdapter;
import app.adapters.FolderVideosAdapter;
import app.adapters.VideoListAdapter;

public final class MenuClickListener implements View.OnClickListener {
    public final String mediaType;
    public final boolean inPager;
    public final int position;

    public MenuClickListener(String mediaType, int position, boolean inPager) {
        this.mediaType = mediaType;
        this.inPager = inPager;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Objects.equals tolerates a null mediaType; null, or any type other than video or audio,
        // matches no branch, and the click does nothing.
        if ((Objects.equals(mediaType, "video")) && (!inPager)) {
            Log.d("DialogMenu", "onClick: 1");
            VideoListAdapter.loadPlaylists(position);

        } else if ((Objects.equals(mediaType, "audio")) && (!inPager)) {
            Log.d("DialogMenu", "onClick: 2");
            AudioListAdapter.loadPlaylists(position);

        } else if ((Objects.equals(mediaType, "video")) && (inPager)) {
            Log.d("DialogMenu", "onClick: 3");
            FolderVideosAdapter.showPlaylistDialog(position);
            Log.d("Pager change", "getItem: ");

        } else if ((Objects.equals(mediaType, "audio")) && (inPager)) {
            Log.d("DialogMenu", "onClick: 4");
            FolderSongAdapter.showPlaylistDialog(position);
        }
    }
}
