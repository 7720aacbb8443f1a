/*
 * Shows the audio tracks of one saved playlist in a four-column grid and filters them by title as
 * the search text changes. onViewCreated reads playlistName from the "AudioPlaylistName" key,
 * binds the views and calls loadPlaylist. loadPlaylist reads the list stored in Paper under that
 * name, copies it into audioItems and builds a new MusicListAdapter. onIndex removes one item at a
 * time, and onQueryTextChange swaps the adapter's list for the matches.
 */
package ui.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.MusicListAdapter;
import app.navigation.TypedDelegate;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.IndexCallback;

import io.paperdb.Paper;

import java.util.ArrayList;

public class PlaylistAudiosFragment extends Fragment implements SearchView.OnQueryTextListener, IndexCallback {
    /**
     * Each loadPlaylist call replaces it, so it refers to the most recently created adapter.
     */
    public static MusicListAdapter audioAdapter;
    public String playlistName = null;
    /**
     * Holds the playlist as read from Paper; it is null when nothing is stored under playlistName.
     */
    public ArrayList playlistItems = new ArrayList();
    public RecyclerView audiosRecycler;
    /**
     * Holds the list the adapter was built with; onIndex and the search filter both work from it.
     */
    public ArrayList audioItems = new ArrayList();
    public TextView emptyText;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MyApplication.appOpenAdsSuppressed = true;
        return layoutInflater.inflate(R.layout.fragment_playlist_audios, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        this.playlistName = this.w.getString("AudioPlaylistName");
        this.audiosRecycler = view.findViewById(R.id.playlist_audios_rv);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh_playlist_audios);
        this.emptyText = view.findViewById(R.id.noPlaylistAudio);
        loadPlaylist();
        this.swipeRefresh.setOnRefreshListener(new TypedDelegate(this, 9));
    }

    public final void loadPlaylist() {
        String str = this.playlistName;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = (ArrayList) Paper.book().read(str);
        this.playlistItems = arrayList2;
        if (arrayList2 != null) {
            for (int i2 = 0; i2 < this.playlistItems.size(); i2++) {
                if (this.playlistItems == null) {
                    Toast.makeText(h(), "Playlist null", Toast.LENGTH_SHORT).show();
                    break;
                }
                MediaFiles mediaFiles = new MediaFiles(((MediaFiles) this.playlistItems.get(i2)).id, ((MediaFiles) this.playlistItems.get(i2)).title, ((MediaFiles) this.playlistItems.get(i2)).displayName, ((MediaFiles) this.playlistItems.get(i2)).size, ((MediaFiles) this.playlistItems.get(i2)).duration, ((MediaFiles) this.playlistItems.get(i2)).data, ((MediaFiles) this.playlistItems.get(i2)).dateAdded);
                arrayList.add(mediaFiles);
                // The empty text is hidden only when at least one item is copied.
                this.emptyText.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(h(), "No Audios Available", Toast.LENGTH_SHORT).show();
        }
        // Even when nothing is stored, an empty adapter is still built, so every load resets the
        // recycler.
        this.audioItems = arrayList;
        MusicListAdapter musicListAdapter = new MusicListAdapter(arrayList, h(), this, this.playlistName);
        audioAdapter = musicListAdapter;
        this.audiosRecycler.setAdapter(musicListAdapter);
        this.audiosRecycler.setLayoutManager(new GridLayoutManager(h(), 4));
        audioAdapter.d();
    }

    @Override
    public final void onIndex(int i2) {
        // The index must lie within audioItems. The count left after removal is passed as the
        // second value: removing index 2 of 5 items passes 2 and 4.
        this.audioItems.remove(i2);
        audioAdapter.f(i2);
        audioAdapter.e(i2, this.audioItems.size());
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // Matching is a case-insensitive substring test on the title, so the query "rock" keeps
        // "Hard Rock Mix". An empty query keeps every item.
        String lowerCase = str.toLowerCase();
        ArrayList arrayList = new ArrayList();
        for (MediaFiles mediaFiles : (ArrayList<MediaFiles>) this.audioItems) {
            if (mediaFiles.title.toLowerCase().contains(lowerCase)) {
                arrayList.add(mediaFiles);
            }
        }
        MusicListAdapter musicListAdapter = audioAdapter;
        // The adapter gets a new list, so audioItems is untouched and clearing the query brings
        // back the full playlist.
        musicListAdapter.mediaFiles = new ArrayList();
        musicListAdapter.mediaFiles.addAll(arrayList);
        musicListAdapter.d();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
