/*
 * Dispatches a click by kind, casting target to the screen that kind serves; kind 9 and every
 * unlisted kind fall to the empty default. Kind 11 shows a confirm dialog whose two buttons share
 * one owner and differ only by their kind. Kind 12 asks for a name in a dialog and appends a
 * PlaylistModel to the list stored under "VideoPlaylistName" in Paper. It then has the fragment
 * reload.
 */
package base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.PlaylistModel;
import com.jalvotia.videodownloader.activities.AllowAccessActivity;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;

import io.paperdb.Paper;
import ui.media.ClearHistoryListener;
import ui.media.HistoryFragment;
import ui.media.PlaylistFragment;

/**
 * Click listener whose kind picks the action on target: 11 asks to clear the watch history
 * (HistoryFragment), 12 creates a video playlist (PlaylistFragment), 14 runs the access checks
 * (AllowAccessActivity). Kind 9 sits on a history row button that is never shown and does nothing.
 */
public class AllowAccessClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AllowAccessClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11: {
                // HistoryFragment builds this kind as g.AllowAccessClickListener, the type
                // ClearHistoryListener takes.
                g.AllowAccessClickListener owner = (g.AllowAccessClickListener) this;
                new AlertDialog.Builder(((HistoryFragment) target).h())
                        .setTitle("Clear History")
                        .setMessage("Do you want to clear all history?")
                        .setPositiveButton("Clear", new ClearHistoryListener(owner, 0))
                        .setNegativeButton("Cancel", new ClearHistoryListener(owner, 1))
                        .show();
                return;
            }
            case 12: {
                PlaylistFragment fragment = (PlaylistFragment) target;
                Context context = fragment.h();
                EditText input = new EditText(context);
                input.setHint("Playlist name");
                input.setId(R.id.playlist_name_input);
                new AlertDialog.Builder(context)
                        .setTitle("Create Playlist")
                        .setView(input)
                        .setPositiveButton("Create", (dialog, which) -> {
                            String name = input.getText().toString().trim();
                            // A name that is blank after trimming closes the dialog without
                            // saving. Names are not checked for duplicates, so two playlists can
                            // share one.
                            if (name.isEmpty()) {
                                return;
                            }
                            // The playlist's entry goes into the list of video playlists; its
                            // videos are kept later under the name itself.
                            ArrayList playlists = Paper.book().read("VideoPlaylistName", new ArrayList());
                            // The entry records the current time and date and the type "video".
                            playlists.add(new PlaylistModel(name, LocalTime.now(), LocalDate.now(), "video"));
                            Paper.book().write("VideoPlaylistName", playlists);
                            // Reloads only after the write, so the new playlist is already stored
                            // when the list is rebuilt.
                            fragment.refreshPlaylists();
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
                return;
            }
            case 14:
                ((AllowAccessActivity) target).checkAccess();
                return;
            default:
        }
    }
}
