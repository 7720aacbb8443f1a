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
 * Lists video folders. folderPaths and folderNames are filled by VideoLoader's background step and
 * read once it finishes.
 */
public class FoldersFragment extends Fragment {
    public static final int DEFAULT_VALUE;
    public final ArrayList folderPaths;
    public final ArrayList folderNames;
    public FolderListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView noVideoText;
    public SwipeRefreshLayout swipeRefresh;

    static {
        DEFAULT_VALUE = 0;
    }

    public FoldersFragment() {
        new ArrayList();
        folderPaths = new ArrayList();
        folderNames = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_folder, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.folders_rv);
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_folders);
        this.noVideoText = (TextView) view.findViewById(R.id.no_video_found_text);
        try {
            // The loader gets h() as the Context for its query. If starting it throws, a toast
            // asks for storage permission instead of crashing.
            new VideoLoader(this, h()).execute(new Void[0]);
        } catch (Exception e5) {
            // Toast duration 1 is LENGTH_LONG.
            Toast.makeText(h(), "Need Storage Permission", 1).show();
            e5.printStackTrace();
        }
        this.swipeRefresh.setOnRefreshListener(new com.google.android.material.datepicker.i_2(this, 8));
    }
}
