/*
 * Lists videos through a VideoLoader, whose results are delivered to a VideoLoadListener callback
 * rather than returned. loadVideos replaces videoList and displayList with new empty lists, then
 * requests a load with this fragment and a FragmentHolder built with code 4. onIndex removes an
 * entry from displayList and gives the adapter the removed index and the new size. C and D each
 * set e0_3 and write a log line.
 */
package ui.media;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.waqasdataloader.VideoLoader;

import java.util.ArrayList;

import app.adapters.VideoListAdapter;
import app.handlers.FragmentHolder;

public class VideoFragment extends Fragment implements IndexCallback {
    public static final int INITIAL_COUNT = 0;
    public ArrayList videoList = new ArrayList();
    public RecyclerView recyclerView;
    public TextView emptyText;
    public VideoListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public ArrayList displayList = new ArrayList();

    @Override
    public final void C() {
        // marks the superclass call as made
        e0_3 = true;
        Log.e("fragmetlog", "onPause:videofragment ");
    }

    @Override
    public final void D() {
        // marks the superclass call as made
        e0_3 = true;
        Log.e("fragmetlog", "onResume:videofragment ");
    }

    // Xml view for this fragment
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        Log.e("TAG", "onViewCreated videofragment");
        recyclerView = view.findViewById(R.id.video_recycler_view);

        recyclerView.setHasFixedSize(true);
        refreshLayout = view.findViewById(R.id.swipe_refresh_videos);
        emptyText = view.findViewById(R.id.no_video_found_text);
        // The adapter receives the initial videoList. loadVideos later assigns a new list object,
        // which this adapter does not receive.
        adapter = new VideoListAdapter(videoList, K(), this);
        if (p0 == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        UtilsFunctionKt.ratingStateFirst.observe(p0, ratingState -> {
        });
        // A swipe requests a new load; this listener itself never calls setRefreshing(false).
        refreshLayout.setOnRefreshListener(() -> {
            //  reload videos on swipe refresh
            loadVideos();

        });

        try {
            loadVideos();
        } catch (Exception e) {
            Toast.makeText(h(), "Need Storage Permission", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public final void loadVideos() {
        Log.e("TAG", "showVideos: ");
        videoList = new ArrayList();
        FragmentHolder loadCallback = new FragmentHolder(this, 4);
        displayList = new ArrayList();
        VideoLoader videoLoader = new VideoLoader();
        // When h() returns null, no load is requested and both lists stay empty.
        if (h() != null) {
            videoLoader.load(h(), new VideoLoadListener(this, loadCallback));
        }

        // Logs the size of the new videoList at the moment load returns.
        Log.d("testing new", "showVideos: " + videoList.size());
    }


    @Override
    public final void onIndex(int index) {
        // Removing index 2 from 5 entries passes 2 and then 4 to the adapter.
        displayList.remove(index);
        adapter.f(index);
        adapter.e(index, displayList.size());
    }
}
