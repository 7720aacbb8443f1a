/*
 * Creates a playlist by name from a row's options and adds that row's item to it. In onCreate,
 * cancel dismisses the dialog, and create trims the typed text and calls create only when the name
 * is not empty. create reads the saved playlist list through Paper and appends an entry unless the
 * name already exists. It then picks the item by position from one of four static adapter lists,
 * chosen by mediaType and inPager, and adds it through Checks. Last it closes the matching
 * adapter's options sheet and refreshes the playlist screen. position must still index that static
 * list when the name is confirmed.
 */
package com.jalvotia.videodownloader.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.PlaylistModel;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;

import app.adapters.AudioListAdapter;
import app.adapters.FolderSongAdapter;
import app.adapters.FolderVideosAdapter;
import app.adapters.VideoListAdapter;
import io.paperdb.Paper;
import storage.Checks;
import ui.media.AudioPlaylistFragment;
import ui.media.PlaylistFragment;

/**
 * The "new playlist" button of the playlist picker: asks for a name, adds the playlist to the list
 * saved under listKey ("VideoPlaylistName" or "AudioPlaylistName") and puts the row's item in it.
 * mediaType is 1 for videos and 2 for audio; inPager says the row is in a folder's list
 * (FolderVideosAdapter or FolderSongAdapter) rather than the whole list. The callers pass 1 as
 * the first number and null as the last argument.
 */
public class PlaylistNameDialog extends Dialog {
    /** The list's screen (the dialog's own context only wraps it); the playlist screen keeps it. */
    public final Context owner;
    public final int mediaType;
    public final String listKey;
    public final int position;
    public final boolean inPager;

    public PlaylistNameDialog(Context context, int style, int mediaType, String listKey, int position, boolean inPager, Object unused) {
        super(context);
        this.owner = context;
        this.mediaType = mediaType;
        this.listKey = listKey;
        this.position = position;
        this.inPager = inPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_playlist_name);
        EditText input = findViewById(R.id.playlist_name_input);
        findViewById(R.id.playlist_name_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.playlist_name_create).setOnClickListener(v -> {
            // trim makes a name made only of spaces count as empty, and makes " Rock " match a
            // stored "Rock".
            String name = input.getText().toString().trim();
            // Without a name nothing is made and the dialog stays open.
            if (!name.isEmpty()) {
                create(name);
                // dismiss comes after create, so the dialog stays on screen if create throws.
                dismiss();
            }
        });
    }

    /** Saves the playlist (once per name), adds the item and refreshes the playlist screen. */
    public final void create(String name) {
        Context context = owner;
        boolean video = mediaType == 1;
        // An absent key reads as an empty list, so the first playlist starts a new list.
        ArrayList<PlaylistModel> playlists = Paper.book().read(listKey, new ArrayList<>());
        boolean exists = false;
        for (PlaylistModel playlist : playlists) {
            // Names compare exactly, case included: "Rock" and "rock" make two playlists.
            exists |= name.equals(playlist.name);
        }
        // An existing name is not stored again, but the item is still added to that playlist
        // below.
        if (!exists) {
            // The entry stores the creation time and date, and "video" or "audio" according to
            // mediaType.
            playlists.add(new PlaylistModel(name, LocalTime.now(), LocalDate.now(), video ? "video" : "audio"));
            Paper.book().write(listKey, playlists);
        }
        // Any mediaType other than 1 counts as audio. For example, mediaType 2 with inPager true
        // reads FolderSongAdapter.mediaFiles, and mediaType 1 with inPager false reads
        // VideoListAdapter.videoList.
        ArrayList list = video ? (inPager ? FolderVideosAdapter.mediaFiles : VideoListAdapter.videoList)
                : (inPager ? FolderSongAdapter.mediaFiles : AudioListAdapter.mediaList);
        MediaFiles item = (MediaFiles) list.get(position);
        // The item is filed under the playlist's name, the same value the existence check
        // compared.
        Checks.addToPlaylist(item.id, item.title, item.displayName, item.size, item.duration, item.data, item.dateAdded, name);
        Toast.makeText(context, "Added to playlist", Toast.LENGTH_SHORT).show();
        // The item's options sheet closes as it does after picking an existing playlist.
        Dialog sheet = video ? (inPager ? FolderVideosAdapter.sheetDialog : VideoListAdapter.bottomSheet)
                : (inPager ? FolderSongAdapter.bottomSheet : AudioListAdapter.bottomSheet);
        // The null check skips an adapter that never showed a sheet.
        if (sheet != null) {
            sheet.dismiss();
        }
        if (video) {
            // The video playlist screen is refreshed only while its recycler exists; the audio
            // screen is always called.
            if (PlaylistFragment.playlistRecycler != null) {
                PlaylistFragment.showPlaylists(context);
            }
        } else {
            AudioPlaylistFragment.setupAdapter(context);
        }
    }
}
