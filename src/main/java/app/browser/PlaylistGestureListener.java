/*
 * Interprets taps for two owners chosen by kind. Kind 0 treats a single tap on the browser
 * fragment as a click on its goButton. Kind 1 serves a SwipeDeleteListener: a confirmed tap is
 * matched against its underlay buttons' rectangles, and the hit button's action deletes an audio
 * or video playlist. A deletion removes the entry at the button's position from the fragment's
 * static parallel lists and rewrites the Paper storage. It then updates the adapter and empty view
 * and refreshes MainTabFragment.
 */
package app.browser;

import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.videodownloader.Models.PlaylistModel;
import com.jalvotia.videodownloader.Utils.UnderlayButton;
import com.jalvotia.videodownloader.Utils.SwipeDeleteListener;

import ui.media.AudioPlaylistFragment;
import ui.media.FragmentRecyclerHelper;
import ui.media.MainTabFragment;
import ui.media.PlaylistFragment;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object owner;

    public PlaylistGestureListener(final Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 consumes the tap; other kinds fall back to the default handling.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        switch (this.kind) {
            default:
                return super.onSingleTapUp(e);
            case 0:
                BrowserFragment browserFragment = (BrowserFragment) owner;
                browserFragment.goButton.performClick();
                return true;
        }



    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.kind) {
            default:
                return super.onSingleTapConfirmed(e);
            case 1:
                // Buttons are tested in list order, and the loop stops at the first whose rect
                // holds the tap point; kind 1 returns true whether or not a button was hit.
                for (UnderlayButton button : (List<UnderlayButton>) ((SwipeDeleteListener) owner).buttons) {
                    float x = e.getX();
                    float y = e.getY();
                    RectF clickRegion = button.rect;
                    // A button with no rect yet cannot be hit.
                    if (clickRegion == null || !clickRegion.contains(x, y)) {
                        continue;
                    }
                    int position = button.position;
                    // The action's kind picks the branch, 1 for audio playlists and any other
                    // value for video. Its target is a FragmentRecyclerHelper whose fragment
                    // supplies the toast's context.
                    com.google.gson.internal.e_2 listener = (com.google.gson.internal.e_2) button.action;
                    Object target = listener.target;
                    switch (listener.kind) {
                        case 1:
                            // Delete an audio playlist
                            try {
                                Toast.makeText(((AudioPlaylistFragment) ((FragmentRecyclerHelper) target).fragment).h(), "Playlist Deleted", Toast.LENGTH_SHORT).show();
                                ArrayList playlists = AudioPlaylistFragment.playlists;
                                // The model and storage are touched only when playlists is
                                // non-null and non-empty; the title, detail, path and cover lists
                                // below are removed at the same position in every case.
                                if (playlists != null && playlists.size() > 0) {
                                    PlaylistModel model = (PlaylistModel) AudioPlaylistFragment.playlists.get(position);
                                    AudioPlaylistFragment.playlists.remove(model);
                                    // Storage example: with saved playlists [A, B, C] and position
                                    // 1, B leaves the list, the entry stored under B's name is
                                    // deleted, and "AudioPlaylistName" is rewritten as [A, C].
                                    Book book = Paper.book();
                                    book.delete("AudioPlaylistName");
                                    Paper.book().delete(model.name);
                                    Paper.book().write("AudioPlaylistName", AudioPlaylistFragment.playlists);
                                }
                                ArrayList titles = AudioPlaylistFragment.playlistTitles;
                                titles.remove(position);
                                AudioPlaylistFragment.playlistDetails.remove(position);
                                AudioPlaylistFragment.playlistPaths.remove(position);
                                AudioPlaylistFragment.playlistCovers.remove(position);
                                // The adapter gets the removed position and the title count read
                                // after the removal.
                                AudioPlaylistFragment.adapter.f(position);
                                AudioPlaylistFragment.adapter.e(position, titles.size());
                                // The empty view is shown when the last playlist goes; nothing
                                // here hides it again.
                                if (AudioPlaylistFragment.playlists.isEmpty()) {
                                    AudioPlaylistFragment.emptyText.setVisibility(View.VISIBLE);
                                }
                                // Its own catch keeps a refresh failure from reaching the outer
                                // handler.
                                try {
                                    MainTabFragment.refreshPlaylists();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        default:
                            // Delete a video playlist
                            try {
                                Toast.makeText(((PlaylistFragment) ((FragmentRecyclerHelper) target).fragment).h(), "Playlist Deleted", Toast.LENGTH_SHORT).show();
                                // An out-of-range position throws at this get, before any list or
                                // storage changes, and lands in the catch below that logs under
                                // "playlistFilesArrayList".
                                PlaylistModel model = (PlaylistModel) PlaylistFragment.playlists.get(position);
                                PlaylistFragment.playlists.remove(model);
                                Book book = Paper.book();
                                // Same storage order as the audio branch, under the
                                // "VideoPlaylistName" key.
                                book.delete("VideoPlaylistName");
                                Log.d("delete folder name: ", "onClick: " + model.name);
                                Paper.book().delete(model.name);
                                Paper.book().write("VideoPlaylistName", PlaylistFragment.playlists);
                                Log.d("TESTING", "onClick:1 " + position + ", " + PlaylistFragment.playlistTitles.size());
                                PlaylistFragment.playlistTitles.remove(position);
                                PlaylistFragment.playlistDetails.remove(position);
                                PlaylistFragment.playlistPaths.remove(position);
                                PlaylistFragment.playlistCovers.remove(position);
                                PlaylistFragment.adapter.f(position);
                                PlaylistFragment.adapter.e(position, PlaylistFragment.playlistTitles.size());
                                if (PlaylistFragment.playlists.isEmpty()) {
                                    PlaylistFragment.emptyView.setVisibility(View.VISIBLE);
                                }
                                try {
                                    MainTabFragment.refreshPlaylists();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } catch (Exception ex) {
                                Log.e("playlistFilesArrayList", "onClick: " + ex.getMessage());
                                ex.printStackTrace();
                            }
                            break;
                    }
                    break;
                }

                return true;
        }



    }
}
