/*
 * Lists the stored video playlists. loadPlaylists reads the saved playlist models through Paper
 * and keeps those whose path is "video". It refills a set of static parallel lists that the
 * PlaylistAdapter renders, and shows or hides the static empty view. onViewCreated binds the
 * static views and an adapter over those lists, and onResume loads once per instance through
 * refreshPlaylists. Because emptyView and playlistRecycler are static and used without null
 * checks, a load needs onViewCreated to have run first.
 */
package ui.media;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.PlaylistModel;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import app.actions.AllowAccessClickListener;
import app.adapters.PlaylistAdapter;
import app.listeners.FragmentHolder;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class PlaylistFragment extends Fragment implements IndexCallback {

    /**
     * Filled in step with thumbnails, paths, playlists and playlistTitles, one entry per kept
     * playlist in the same order, so index i in each list describes the same playlist; entries
     * read like "3 Item(s)".
     */
    public static final ArrayList itemCounts = new ArrayList();
    /**
     * Holds each kept playlist's date value, null if unset; refreshPlaylists hands it to the
     * adapter as dates, and paths likewise goes in as times.
     */
    public static final ArrayList thumbnails = new ArrayList();
    public static final ArrayList paths = new ArrayList();
    /** The names PlaylistGestureListener removes a deleted playlist's row by: the same lists, and its titles. */
    public static final ArrayList playlistDetails = itemCounts;
    public static final ArrayList playlistCovers = thumbnails;
    public static final ArrayList playlistPaths = paths;
    public static final ArrayList playlistTitles = new ArrayList();
    /**
     * Raw stored models, reversed in place after reading; null when nothing is stored under the
     * key.
     */
    public static ArrayList playlistModels = new ArrayList();
    /**
     * Replaced by a new list on every load, unlike the final lists above, so an adapter holding
     * the old reference must be given the new one.
     */
    public static ArrayList playlists = new ArrayList();
    public static RecyclerView playlistRecycler;
    public static PlaylistAdapter adapter;
    public static TextView emptyView;
    public SwipeRefreshLayout refreshLayout;
    public ExtendedFloatingActionButton createButton;
    public boolean loaded = false;


    /**
     * Installs a fresh adapter only when at least one video playlist was kept; with none, the
     * recycler keeps its current adapter while the empty view shows.
     */
    public static void showPlaylists(Context context) {

        playlists = loadPlaylists();

        if(itemCounts.size()>0) {
            adapter = new PlaylistAdapter(itemCounts, paths,thumbnails,playlists,context,1);
            playlistRecycler.setAdapter(adapter);
            playlistRecycler.setLayoutManager(new LinearLayoutManager());
            adapter.d();
        }

    }

    // Reads the stored playlists (newest first) and fills the lists shown by the adapter with the video ones.
    public static ArrayList loadPlaylists() {

        playlistModels = new ArrayList();
        try {
            // An absent key yields null; a read that throws leaves the empty list assigned just
            // above.
            playlistModels = Paper.book().read("VideoPlaylistName") != null ? Paper.book().read("VideoPlaylistName") : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(playlistModels!=null) {
            Collections.reverse(playlistModels);
        }
        playlists=new ArrayList();
        // The final lists are cleared in place rather than replaced, so adapters built over them
        // see the new contents.
        itemCounts.clear();
        paths.clear();
        thumbnails.clear();
        playlistTitles.clear();
        emptyView.setVisibility(View.VISIBLE);
        if(playlistModels!=null)
        for (int i=0;i<playlistModels.size();i++) {

            // Objects.equals makes a null path simply not match.
            if (Objects.equals(((PlaylistModel) playlistModels.get(i)).path, "video")) {
                thumbnails.add(((PlaylistModel) playlistModels.get(i)).date != null ? ((PlaylistModel) playlistModels.get(i)).date : null);
                paths.add(((PlaylistModel) playlistModels.get(i)).time != null ? ((PlaylistModel) playlistModels.get(i)).time : null);

                // Each playlist's file list is stored under its own name as key, or under
                // "Unknown" when the name is null.
                ArrayList<MediaFiles> playlist = (ArrayList<MediaFiles>) Paper.book().read(((PlaylistModel) playlistModels.get(i)).name != null ? ((PlaylistModel) playlistModels.get(i)).name : "Unknown");

                // Example: a stored list of 3 files gives "3 Item(s)"; no stored list gives "0
                // Item".
                itemCounts.add(playlist != null ? playlist.size() + " Item(s)" : "0 Item");

                PlaylistModel playlistModel = new PlaylistModel(
                        ((PlaylistModel) playlistModels.get(i)).name != null ? ((PlaylistModel) playlistModels.get(i)).name : "Unknown",
                        ((PlaylistModel) playlistModels.get(i)).time != null ? ((PlaylistModel) playlistModels.get(i)).time : null,
                        ((PlaylistModel) playlistModels.get(i)).date != null ? ((PlaylistModel) playlistModels.get(i)).date : null,
                        "video"
                );
                playlists.add(playlistModel);
                playlistTitles.add(playlistModel.name);


                // Hidden once any video playlist is found and shown when none is.
                emptyView.setVisibility(View.GONE);
            }
        } else{
            emptyView.setVisibility(View.VISIBLE);
        }



        return playlists;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        MyApplication.isDebugBuild = true;

        return inflater.inflate(R.layout.fragment_playlist, container, false);
    }

    @Override
    public final void onViewCreated(View view) {


        playlistRecycler = view.findViewById(R.id.playlist_rv);
        refreshLayout = view.findViewById(R.id.swipe_refresh_playlist);
        createButton = view.findViewById(R.id.create_playlist_btn);
        emptyView = view.findViewById(R.id.noPlaylist);
        adapter = new PlaylistAdapter(itemCounts, paths, thumbnails, playlists, h(), 1);
        playlistRecycler.setAdapter(adapter);
        playlistRecycler.setLayoutManager(new LinearLayoutManager());
        UtilsFunctionKt.secondarySettingAlt = new AdPageTask(this,1);
        refreshLayout.setOnRefreshListener(new FragmentHolder(this,3));
        new FragmentRecyclerHelper(this, h(), playlistRecycler, 1).attach();
        createButton.setOnClickListener(new AllowAccessClickListener(this,12));

    }





    @Override
    public final void onPause() {
        e0_3 = true;
        Log.e("onTabSelected", "onPause:playlistfragment ");
    }

    @Override
    public final void F() {
        e0_3 = true;

    }

    @Override
    public final void onResume() {
        e0_3 = true;
        // loaded is set by refreshPlaylists, so only the first resume of this instance reloads.
        if(!loaded) {
            Log.e("onTabSelected", "onResume:playlistfragment ");
            refreshPlaylists();
        }
    }

    /**
     * Reloads into the existing adapter, also when no video playlist is left, so it never keeps
     * old playlists beside the cleared lists. Any exception is swallowed.
     */
    public final void refreshPlaylists() {
        try {
            // Set before loading, so a load that throws still counts as done and later resumes
            // skip it.
            loaded = true;
            playlists = loadPlaylists();
            // playlists is a new list after each load, so the adapter must be pointed at it; the
            // next three assignments pass the same final list objects.
            adapter.playlists=playlists;
            adapter.fileCounts=itemCounts;
            adapter.dates=thumbnails;
            adapter.times=paths;
            adapter.d();
        }catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onIndex(int position) {
        if(adapter!=null) {
            adapter.d();
        }
        // The four sizes match when the parallel lists are in step.
        Log.d("notifyDataSetChanged", "onResult: "+playlists.size()+", "+ itemCounts.size() +", "+ thumbnails.size() +", "+ paths.size());

    }
}
