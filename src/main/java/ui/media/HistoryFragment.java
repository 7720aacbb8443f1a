/*
 * Shows recently played videos stored in Paper under history_key, newest first, keeping only
 * entries whose file still exists. onViewCreated binds the views into static fields, builds the
 * adapter over a fresh historyList and marks the view as not refreshed. The first resume then
 * calls reloadHistory, which runs loadHistory and points the adapter at its result. loadHistory
 * also switches between the empty-state views and the clear button. refreshAdapter is the static
 * path taken after the history is deleted.
 */
package ui.media;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import app.adapters.VideoTabAdapter;
import g.AllowAccessClickListener;
import io.paperdb.Paper;
import callbacks.ConsentInfoCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * History state lives in static fields so ClearHistoryListener can reach it without an instance.
 * The view fields hold whatever the latest onViewCreated call bound.
 */
public class HistoryFragment extends Fragment {
    /**
     * The same object is cleared and refilled by every loadHistory call. reloadHistory hands it to
     * the adapter, so historyList and the adapter's list both end up as this object.
     */
    public static final ArrayList displayList = new ArrayList();
    public static TextView noHistoryText;
    public static LottieAnimationView noHistoryAnim;
    /**
     * Holds the list exactly as read from storage; loadHistory reverses it in place, so the last
     * stored entry comes first.
     */
    public static ArrayList historyItems = new ArrayList();
    public static ExtendedFloatingActionButton clearButton;
    public static ArrayList historyList = new ArrayList();
    public static VideoTabAdapter historyAdapter;
    public static RecyclerView historyRecycler;
    public boolean refreshed = false;
    public SwipeRefreshLayout swipeRefresh;

    public static ArrayList loadHistory() {
        try {
            displayList.clear();
            historyItems = Paper.book().read("history_key");
            // Paper gives null when nothing is stored under the key, and that case only hides the
            // clear button.
            if (historyItems != null) {
                Collections.reverse(historyItems);
                for (int i = 0; i < historyItems.size(); i++) {
                    // Every null field becomes an empty string in the copy, so code reading these
                    // entries later gets no null fields.
                    MediaFiles mediaFiles = new MediaFiles(((MediaFiles) historyItems.get(i)).id != null ? ((MediaFiles) historyItems.get(i)).id : "", ((MediaFiles) historyItems.get(i)).title != null ? ((MediaFiles) historyItems.get(i)).title : "", ((MediaFiles) historyItems.get(i)).displayName != null ? ((MediaFiles) historyItems.get(i)).displayName : "", ((MediaFiles) historyItems.get(i)).size != null ? ((MediaFiles) historyItems.get(i)).size : "", ((MediaFiles) historyItems.get(i)).duration != null ? ((MediaFiles) historyItems.get(i)).duration : "", ((MediaFiles) historyItems.get(i)).data != null ? ((MediaFiles) historyItems.get(i)).data : "", ((MediaFiles) historyItems.get(i)).dateAdded != null ? ((MediaFiles) historyItems.get(i)).dateAdded : "");
                    // An entry whose file is gone stays in Paper but is left out of the displayed
                    // list.
                    if (new File(mediaFiles.data).exists()) {
                        displayList.add(mediaFiles);
                    }
                }
                if (displayList.size() > 0) {
                    // If a view field is still null, the exception is printed and the loaded list
                    // is still returned.
                    try {
                        noHistoryText.setVisibility(View.GONE);
                        noHistoryAnim.setVisibility(View.GONE);
                        clearButton.setVisibility(View.VISIBLE);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                } else {
                    try {
                        noHistoryText.setVisibility(View.VISIBLE);
                        noHistoryAnim.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.GONE);
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
            } else {
                // With no stored history, the empty-state views keep whatever visibility they had.
                clearButton.setVisibility(View.GONE);
            }
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        // Returns displayList itself, not a copy, even when an exception cut the load short.
        return displayList;
    }

    /**
     * Needs historyAdapter from onViewCreated. Reloads into displayList without reassigning historyList or the
     * adapter's list.
     */
    public static void refreshAdapter() {
        Log.d("refresh", "refreshAdapter: Run");
        historyList.clear();
        loadHistory();
        historyAdapter.d();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MyApplication.isAdShowing = true;
        return layoutInflater.inflate(R.layout.fragment_history, viewGroup, false);
    }

    @Override
    public final void C() {
        this.e0_3 = true;
        Log.e("onTabSelected", "history:onPause ");
    }

    @Override
    public final void D() {
        this.e0_3 = true;
        // The reload runs only on the first resume of each view. refreshed stays true afterwards,
        // so later resumes keep the current list.
        if (!this.refreshed) {
            Log.e("onTabSelected", "history:onResume ");
            h();
            reloadHistory();
        }
    }

    @Override
    public final void F() {
        this.e0_3 = true;
    }

    @Override
    public final void onViewCreated(View view) {
        Log.e("TAG", "HistoryVideoFragment: ");
        historyRecycler = view.findViewById(R.id.history_recycler_view);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh_history);
        clearButton = view.findViewById(R.id.clearHistory);
        noHistoryText = view.findViewById(R.id.noHistory);
        noHistoryAnim = view.findViewById(R.id.nohistoryanim);
        UtilsFunctionKt.primarySettingAlt = new AdPageTask(this, 0);
        // A new view starts with an empty list, so the next resume loads it.
        this.refreshed = false;
        h();
        // historyList is replaced by a new empty list before the adapter is built, so the new
        // adapter starts empty until reloadHistory runs.
        historyList = new ArrayList();
        historyAdapter = new VideoTabAdapter(historyList, f());
        historyRecycler.setAdapter(historyAdapter);
        historyRecycler.setLayoutManager(new LinearLayoutManager());
        this.swipeRefresh.setOnRefreshListener(new ConsentInfoCallback(this, 7));
        clearButton.setOnClickListener(new AllowAccessClickListener(this, 11));
    }

    /**
     * Sets refreshed first so later resumes skip the reload. It then swaps in the list that
     * loadHistory returns, gives it to the adapter and calls the adapter's d().
     */
    public final void reloadHistory() {
        this.refreshed = true;
        historyList.clear();
        historyList = loadHistory();
        historyAdapter.videos = historyList;
        historyAdapter.d();
    }
}
