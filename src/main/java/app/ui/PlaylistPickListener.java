/*
 * Handles item clicks for three unrelated widgets, chosen by kind: a search view, a drop-down text
 * view whose popup selection is applied and then forwarded to its own listener, and a playlist
 * picker dialog. For the picker, the clicked row picks a playlist name from one of four adapters'
 * static lists. The stored list under that name is read with Paper and scanned for a media item
 * with the same title. The item is added through Checks.addToPlaylist only when no match is found,
 * and every picker click ends with the dialog dismissed.
 */
package app.ui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import app.adapters.AudioListAdapter;
import app.adapters.FolderSongAdapter;
import app.adapters.FolderVideosAdapter;
import app.adapters.VideoListAdapter;

import callbacks.PlaylistCallback;

import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.PlaylistDialog;
import com.jalvotia.videodownloader.Utils.PlaylistTarget;

import dropdown.DropdownTextView;

import storage.Checks;

import ui.media.AudioPlaylistFragment;
import ui.media.PlaylistFragment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaylistPickListener implements AdapterView.OnItemClickListener {
    // 0: search suggestions, 1: drop-down text view, otherwise: playlist picker dialog
    public final int kind;
    /**
     * Cast according to kind on every click: SearchView for 0, DropdownTextView for 1,
     * PlaylistDialog otherwise; a target of another type makes the cast throw ClassCastException.
     */
    public final KeyEvent.Callback target;

    /**
     * kind is not checked here; any value other than 0 or 1 selects the playlist picker.
     */
    public PlaylistPickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                ((SearchView) target).p(position);
                return;
            case 1 :
                Object selectedItem = null;
                // A negative position means no adapter row was clicked, so the item comes from the
                // popup list's current selection, and stays null when the popup is hidden.
                if (position < 0) {
                    ListPopupHelper popupHelper = ((DropdownTextView) target).helper;
                    if (popupHelper.popup.isShowing()) {
                        selectedItem = popupHelper.listView.getSelectedItem();
                    }
                } else {
                    // With a real row, the item comes straight from the text view's adapter at
                    // that position.
                    selectedItem = ((DropdownTextView) target).getAdapter().getItem(position);
                }
                // The selection is applied before the text view's own listener is called, and also
                // when it has no listener.
                DropdownTextView.updateSelection((DropdownTextView) target, selectedItem);
                AdapterView.OnItemClickListener listener = ((DropdownTextView) target).getOnItemClickListener();
                ListPopupHelper helper = ((DropdownTextView) target).helper;
                if (listener != null) {
                    // Without a clicked row, report the popup's current selection instead
                    if (view == null || position < 0) {
                        view = null;
                        // Each of view, position and id is read from the popup only while it is
                        // showing; with it hidden the listener gets null, INVALID_POSITION and
                        // INVALID_ROW_ID.
                        if (helper.popup.isShowing()) {
                            view = helper.listView.getSelectedView();
                        }

                        if (helper.popup.isShowing()) {
                            position = helper.listView.getSelectedItemPosition();
                        } else {
                            position = AdapterView.INVALID_POSITION;
                        }

                        if (helper.popup.isShowing()) {
                            id = helper.listView.getSelectedItemId();
                        } else {
                            id = AdapterView.INVALID_ROW_ID;
                        }
                    }

                    // The popup's list view is reported as the parent, not the parent this method
                    // was given.
                    listener.onItemClick(helper.listView, view, position, id);
                }

                // The popup is dismissed after every drop-down click, whether or not a listener
                // exists.
                helper.dismiss();
                return;
            default:
                // The dialog's target is read once; its kind decides which adapter's static state
                // the rest of the block reads and writes.
                PlaylistDialog dialog = (PlaylistDialog) target;
                PlaylistTarget playlistTarget = dialog.target;
                // With no target set, nothing is added and only the dialog is dismissed below.
                if (playlistTarget != null) {
                    // The position goes through text and back to an int, so the playlist index
                    // equals the clicked row: row 2 gives "2", then 2, the third name.
                    String positionText = String.valueOf(position);
                    // selection.position is the index of the media item in the adapter's list,
                    // separate from the clicked row that selects the playlist.
                    PlaylistCallback selection = (PlaylistCallback) playlistTarget;
                    // kind picks whose static lists are used: 17 AudioListAdapter, 19
                    // FolderSongAdapter, 21 FolderVideosAdapter, anything else VideoListAdapter.
                    switch (selection.kind) {
                        case 17: {
                            // An empty name list shows a toast and adds nothing, but the dialog is
                            // still dismissed.
                            if (!AudioListAdapter.playlistNames.isEmpty()) {
                                Log.d("TAG1", "onItemSelected: " + positionText);
                                // The chosen name is kept in a static field and used both as the
                                // Paper key and as the playlist passed to Checks.addToPlaylist.
                                AudioListAdapter.selectedName = (String) AudioListAdapter.playlistNames.get(Integer.parseInt(positionText));
                                ArrayList savedFiles = (ArrayList) Paper.book().read(AudioListAdapter.selectedName);
                                // A null read, meaning nothing is stored under the name, skips the
                                // scan, so the item counts as new and is added.
                                boolean alreadyAdded = false;
                                if (savedFiles != null) {
                                    Iterator iterator = savedFiles.iterator();
                                    while (iterator.hasNext()) {
                                        MediaFiles savedFile = (MediaFiles) iterator.next();
                                        // A null entry shows a toast and ends the scan with
                                        // alreadyAdded still false, so entries after it are not
                                        // compared and the item is then added.
                                        if (savedFile == null) {
                                            Toast.makeText(AudioListAdapter.appContext, "Create Playlist First", Toast.LENGTH_SHORT).show();
                                            break;
                                        }

                                        // The item is looked up again for each saved entry; the
                                        // title is the only field compared.
                                        String title = ((MediaFiles) AudioListAdapter.mediaList.get(selection.position)).title;
                                        // Whole-title match: a saved "Song (2)" does not make
                                        // "Song" count as already present.
                                        if (savedFile.title.equals(title)) {
                                            alreadyAdded = true;
                                            // The first matching title stops the scan; later
                                            // entries are not checked.
                                            break;
                                        }
                                    }
                                }

                                // Both outcomes close the adapter's bottom sheet; only the add
                                // path writes anything.
                                if (alreadyAdded) {
                                    Toast.makeText(AudioListAdapter.appContext, "Already favourite", Toast.LENGTH_SHORT).show();
                                    AudioListAdapter.bottomSheet.dismiss();
                                } else {
                                    // Seven fields of the same media item are copied out, followed
                                    // by the playlist name.
                                    Checks.addToPlaylist(((MediaFiles) AudioListAdapter.mediaList.get(selection.position)).id, ((MediaFiles) AudioListAdapter.mediaList.get(selection.position)).title, ((MediaFiles) AudioListAdapter.mediaList.get(selection.position)).displayName, ((MediaFiles) AudioListAdapter.mediaList.get(selection.position)).size, ((MediaFiles) AudioListAdapter.mediaList.get(selection.position)).duration, ((MediaFiles) AudioListAdapter.mediaList.get(selection.position)).data, ((MediaFiles) AudioListAdapter.mediaList.get(selection.position)).dateAdded, AudioListAdapter.selectedName);
                                    Toast.makeText(AudioListAdapter.appContext, "Added to playlist", Toast.LENGTH_SHORT).show();
                                    // The bottom sheet closes after the add; the dialog is closed
                                    // separately at the end.
                                    AudioListAdapter.bottomSheet.dismiss();
                                }
                            } else {
                                // Nothing besides the dialog is dismissed on this path; the bottom
                                // sheet stays open.
                                Toast.makeText(AudioListAdapter.appContext, "List Empty", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        case 19: {
                            // Same steps as the audio case, using FolderSongAdapter's lists,
                            // except that the name is logged instead of the position and a
                            // successful add also refreshes AudioPlaylistFragment.
                            if (!FolderSongAdapter.playlistNames.isEmpty()) {
                                FolderSongAdapter.selectedName = FolderSongAdapter.playlistNames.get(Integer.parseInt(positionText));
                                Log.d("TAG1", "onItemSelected: " + FolderSongAdapter.selectedName);
                                ArrayList savedFiles = Paper.book().read(FolderSongAdapter.selectedName);
                                boolean alreadyAdded = false;
                                if (savedFiles != null) {
                                    Iterator iterator = savedFiles.iterator();
                                    while (iterator.hasNext()) {
                                        MediaFiles savedFile = (MediaFiles) iterator.next();
                                        if (savedFile == null) {
                                            Toast.makeText(FolderSongAdapter.appContext, "Create Playlist First", Toast.LENGTH_SHORT).show();
                                            break;
                                        }

                                        String title = ((MediaFiles) FolderSongAdapter.mediaFiles.get(selection.position)).title;
                                        if (savedFile.title.equals(title)) {
                                            alreadyAdded = true;
                                            break;
                                        }
                                    }
                                }

                                if (alreadyAdded) {
                                    Toast.makeText(FolderSongAdapter.appContext, "Already favourite", Toast.LENGTH_SHORT).show();
                                    FolderSongAdapter.bottomSheet.dismiss();
                                } else {
                                    Checks.addToPlaylist(((MediaFiles) FolderSongAdapter.mediaFiles.get(selection.position)).id, ((MediaFiles) FolderSongAdapter.mediaFiles.get(selection.position)).title, ((MediaFiles) FolderSongAdapter.mediaFiles.get(selection.position)).displayName, ((MediaFiles) FolderSongAdapter.mediaFiles.get(selection.position)).size, ((MediaFiles) FolderSongAdapter.mediaFiles.get(selection.position)).duration, ((MediaFiles) FolderSongAdapter.mediaFiles.get(selection.position)).data, ((MediaFiles) FolderSongAdapter.mediaFiles.get(selection.position)).dateAdded, FolderSongAdapter.selectedName);
                                    Toast.makeText(FolderSongAdapter.appContext, "Added to playlist", Toast.LENGTH_SHORT).show();
                                    FolderSongAdapter.bottomSheet.dismiss();
                                    // The audio playlist view is rebuilt only after an add; a
                                    // duplicate leaves it as it was.
                                    AudioPlaylistFragment.setupAdapter(FolderSongAdapter.appContext);
                                }
                            } else {
                                Toast.makeText(FolderSongAdapter.appContext, "List Empty", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        case 21: {
                            // Again the same steps, with FolderVideosAdapter's lists, and
                            // PlaylistFragment.showPlaylists called after a successful add.
                            if (!FolderVideosAdapter.playlistNames.isEmpty()) {
                                FolderVideosAdapter.selectedName = FolderVideosAdapter.playlistNames.get(Integer.parseInt(positionText));
                                Log.d("TAG1", "onItemSelected: " + FolderVideosAdapter.selectedName);
                                ArrayList savedFiles = Paper.book().read(FolderVideosAdapter.selectedName);
                                boolean alreadyAdded = false;
                                if (savedFiles != null) {
                                    Iterator iterator = savedFiles.iterator();
                                    while (iterator.hasNext()) {
                                        MediaFiles savedFile = (MediaFiles) iterator.next();
                                        if (savedFile == null) {
                                            Toast.makeText(FolderVideosAdapter.appContext, "Create Playlist First", Toast.LENGTH_SHORT).show();
                                            break;
                                        }

                                        String title = ((MediaFiles) FolderVideosAdapter.mediaFiles.get(selection.position)).title;
                                        if (savedFile.title.equals(title)) {
                                            alreadyAdded = true;
                                            break;
                                        }
                                    }
                                }

                                if (alreadyAdded) {
                                    Toast.makeText(FolderVideosAdapter.appContext, "Already favourite", Toast.LENGTH_SHORT).show();
                                    // This case closes sheetDialog where the other cases close
                                    // bottomSheet.
                                    FolderVideosAdapter.sheetDialog.dismiss();
                                } else {
                                    Checks.addToPlaylist(((MediaFiles) FolderVideosAdapter.mediaFiles.get(selection.position)).id, ((MediaFiles) FolderVideosAdapter.mediaFiles.get(selection.position)).title, ((MediaFiles) FolderVideosAdapter.mediaFiles.get(selection.position)).displayName, ((MediaFiles) FolderVideosAdapter.mediaFiles.get(selection.position)).size, ((MediaFiles) FolderVideosAdapter.mediaFiles.get(selection.position)).duration, ((MediaFiles) FolderVideosAdapter.mediaFiles.get(selection.position)).data, ((MediaFiles) FolderVideosAdapter.mediaFiles.get(selection.position)).dateAdded, FolderVideosAdapter.selectedName);
                                    Toast.makeText(FolderVideosAdapter.appContext, "Added to playlist", Toast.LENGTH_SHORT).show();
                                    FolderVideosAdapter.sheetDialog.dismiss();
                                    PlaylistFragment.showPlaylists(FolderVideosAdapter.appContext);
                                }
                            } else {
                                Toast.makeText(FolderVideosAdapter.appContext, "List Empty", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        default: {
                            // Unlike the other cases, this one checks videoList before indexing
                            // it, and it reports a duplicate as already in this playlist.
                            if (!VideoListAdapter.playlistTitles.isEmpty()) {
                                VideoListAdapter.playlistName = (String) VideoListAdapter.playlistTitles.get(Integer.parseInt(positionText));
                                ArrayList savedFiles = (ArrayList) Paper.book().read(VideoListAdapter.playlistName);
                                boolean alreadyAdded = false;
                                if (savedFiles != null) {
                                    // The unchecked cast treats every stored element as
                                    // MediaFiles, as the other cases do with their explicit casts.
                                    for (MediaFiles savedFile : (ArrayList<MediaFiles>) savedFiles) {
                                        // An entry is compared only when it is non-null and
                                        // videoList has items; otherwise the toast is shown and
                                        // the scan stops with alreadyAdded false.
                                        if (savedFile != null && VideoListAdapter.videoList != null && VideoListAdapter.videoList.size() > 0) {
                                            String title = ((MediaFiles) VideoListAdapter.videoList.get(selection.position)).title;
                                            if (savedFile.title.equals(title)) {
                                                alreadyAdded = true;
                                                break;
                                            }
                                            continue;
                                        }

                                        Toast.makeText(VideoListAdapter.appContext, "Create Playlist First", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                }

                                if (alreadyAdded) {
                                    Toast.makeText(VideoListAdapter.appContext, "Already in this playlist", Toast.LENGTH_SHORT).show();
                                    VideoListAdapter.bottomSheet.dismiss();
                                } else if (VideoListAdapter.videoList != null && VideoListAdapter.videoList.size() > 0 && selection.position < VideoListAdapter.videoList.size()) {
                                    // The name used here is VideoListAdapter.playlistName, set
                                    // just above from the clicked row.
                                    Checks.addToPlaylist(((MediaFiles) VideoListAdapter.videoList.get(selection.position)).id, ((MediaFiles) VideoListAdapter.videoList.get(selection.position)).title, ((MediaFiles) VideoListAdapter.videoList.get(selection.position)).displayName, ((MediaFiles) VideoListAdapter.videoList.get(selection.position)).size, ((MediaFiles) VideoListAdapter.videoList.get(selection.position)).duration, ((MediaFiles) VideoListAdapter.videoList.get(selection.position)).data, ((MediaFiles) VideoListAdapter.videoList.get(selection.position)).dateAdded, VideoListAdapter.playlistName);
                                    Toast.makeText(VideoListAdapter.appContext, "Added to playlist", Toast.LENGTH_SHORT).show();
                                    VideoListAdapter.bottomSheet.dismiss();
                                }
                            } else {
                                Toast.makeText(VideoListAdapter.appContext, "List Empty", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                    }
                }
                // Reached after every picker outcome, including a missing target, an empty name
                // list and a duplicate.
                dialog.dismiss();
        }



    }



}
