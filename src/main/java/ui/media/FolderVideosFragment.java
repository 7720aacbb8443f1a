package ui.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Utils.IndexCallback;

import java.util.ArrayList;

import app.adapters.FolderVideosAdapter;

/**
 * The videos of one folder (argument "folderName"), in the sort order the prefs hold. VideoLoader
 * (mode 0) reads them in the background and sets up the grid; FolderVideosAdapter shows them.
 */
public class FolderVideosFragment extends Fragment implements IndexCallback {
    public static FolderVideosAdapter videoAdapter;
    public ArrayList videoFiles = new ArrayList();
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public String folderName;

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_folder_video, container, false);
    }

    @Override
    public final void H(View view) {
        folderName = w.getString("folderName");
        recyclerView = view.findViewById(R.id.videos_rv);
        refreshLayout = view.findViewById(R.id.swipe_refresh_videos);
        loadVideos();
        refreshLayout.setOnRefreshListener(() -> {
            loadVideos();
            refreshLayout.setRefreshing(false);
        });
    }

    public final void loadVideos() {
        new VideoLoader(this, new com.google.gson.internal.e_2(this, 0)).execute(new String[]{folderName});
    }

    /** A video deleted from its options: videoFiles is the adapter's list too. */
    @Override
    public final void onIndex(int index) {
        videoFiles.remove(index);
        videoAdapter.f(index);
        videoAdapter.e(index, videoFiles.size());
    }
}
