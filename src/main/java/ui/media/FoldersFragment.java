/*
 * Shows the device's video folders in a four-column grid. onViewCreated binds the recycler,
 * refresh layout and empty text, then starts a VideoLoader in its folder-scan mode. In the
 * background the loader fills folderPaths and folderSizes, and when it finishes it builds the
 * FolderListAdapter from them. If starting the loader throws, a storage-permission toast is shown
 * instead. The swipe-refresh listener is attached only after the loader has been started.
 */
package ui.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.FolderListAdapter;
import com.jalvotia.video.player.music.player.hd.videos.R;

import java.util.ArrayList;

/**
 * Lists video folders. folderPaths and folderSizes are filled by VideoLoader's background step and
 * read once it finishes.
 */
public class FoldersFragment extends Fragment {
    public static final int DEFAULT_VALUE;
    /**
     * Parallel lists: folderPaths holds each folder once, and folderSizes holds the size of a
     * video from that folder at the same index. They are created once per fragment and are never
     * cleared, so a second scan adds only folders not already listed.
     */
    public final ArrayList folderPaths;
    public final ArrayList folderSizes;
    public FolderListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView noVideoText;
    public SwipeRefreshLayout swipeRefresh;

    static {
        DEFAULT_VALUE = 0;
    }

    public FoldersFragment() {
        folderPaths = new ArrayList();
        folderSizes = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_folder, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        this.recyclerView = view.findViewById(R.id.folders_rv);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh_folders);
        this.noVideoText = view.findViewById(R.id.no_video_found_text);
        try {
            new VideoLoader(this, h()).execute(new Void[0]);
        } catch (Exception e) {
            Toast.makeText(h(), "Need Storage Permission", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        this.swipeRefresh.setOnRefreshListener(new com.google.android.material.datepicker.i_2(this, 8));
    }
}
