package ui.media;

import android.util.Log;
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

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.IndexCallback;

import app.adapters.PlaylistVideoAdapter;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one playlist's videos in a four-column grid, filterable by title.
 */
public class PlaylistVideosFragment extends Fragment implements SearchView.OnQueryTextListener, IndexCallback {
    public ArrayList<MediaFiles> videos = new ArrayList<>();
    public ArrayList<MediaFiles> allVideos = new ArrayList<>();
    public String playlistName = null;
    public RecyclerView videosRecycler;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public static PlaylistVideoAdapter videoAdapter;

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_playlist_video, container, false);
    }

    @Override
    public final void H(View view) {

        // The value under "VideoPlaylistName" is the playlist's name. loadVideos also uses it as
        // the storage key of the video list.
        playlistName = this.w.getString("VideoPlaylistName");

        Log.d("delete folder name: ", "onViewCreated: " + playlistName);
        videosRecycler = view.findViewById(R.id.playlist_videos_rv);
        refreshLayout = view.findViewById(R.id.swipe_refresh_playlist_videos);
        emptyView = view.findViewById(R.id.noPlaylistVideo);

        loadVideos();

        refreshLayout.setOnRefreshListener(() -> {
            loadVideos();
            refreshLayout.setRefreshing(false);
        });
    }


    /**
     * Reads the playlist from storage and builds a new adapter on every call, including pull to
     * refresh. A missing key yields an empty grid.
     */
    public final void loadVideos() {

        ArrayList<MediaFiles> tempList = new ArrayList<>();

        String key = playlistName;
        emptyView.setVisibility(View.VISIBLE);

        if((videos = (ArrayList<MediaFiles>) Paper.book().read(key))!=null)
        for (int i = 0; i < videos.size(); i++) {
            if (videos != null) {
                Log.d("Testing", "folder size: " + videos.get(i).title + "\n" + videos.get(i).size + "\n" + videos.get(i).duration);
                // Each entry is copied into a new MediaFiles, so tempList does not share objects
                // with videos.
                tempList.add(new MediaFiles(videos.get(i).id, videos.get(i).title, videos.get(i).displayName, videos.get(i).size, videos.get(i).duration, videos.get(i).data, videos.get(i).dateAdded));
                String filePath = videos.get(i).data;
                File file = new File(filePath);

                // The empty view shows unless a listed file exists on disk.
                if (file.exists()) {
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(h(), "Playlist null", Toast.LENGTH_SHORT).show();
                break;
            }
        }


        // Keeps the full list so filtering always starts from every video.
        allVideos = tempList;
        videoAdapter = new PlaylistVideoAdapter(tempList, h(),this,playlistName);
        videosRecycler.setAdapter(videoAdapter);
        videosRecycler.setLayoutManager(new GridLayoutManager(h(), 4));
        videoAdapter.d();

    }



    @Override
    public final boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Both sides are lowercased, so matching ignores case. Empty text matches every title.
        // allVideos itself is never filtered.
        newText = newText.toLowerCase();
        ArrayList<MediaFiles> filteredList = new ArrayList<>();

        for (MediaFiles video: allVideos) {

            if (video.title.toLowerCase().contains(newText)) {
                filteredList.add(video);
            }
        }
        videoAdapter.files = new ArrayList<>();
        videoAdapter.files.addAll(filteredList);
        videoAdapter.d();
        return true;
    }

    @Override
    public final void onIndex(int position) {
        Log.d("Testing", "onResult: PlaylistVideoFragment");
        // position is the row's in the adapter's list, which a filter may have narrowed; the same
        // item leaves both lists. The adapter is then told about the removal and the remaining count.
        allVideos.remove(videoAdapter.files.remove(position));
        videoAdapter.f(position);
        videoAdapter.e(position, allVideos.size());
    }
}
