/*
 * Builds a list of audio files from MediaStore whose stored path contains "VideoPlayerAllFormats"
 * and skips entries whose file is gone from disk. The list, RecyclerView, adapter and empty view
 * are static, so refreshList can be called with any context, but only after onCreate has bound
 * those views. refreshList queries, sorts, toggles the empty message and installs a fresh adapter.
 * onIndex lets the adapter remove a single row by position without a full reload.
 */
package com.jalvotia.videodownloader.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.AudioTabAdapter;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.IndexCallback;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import app.sorting.SortComparator;
import ui.media.MainTabFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Mp3ConvertedListActivity extends AppCompatActivity implements IndexCallback {

    public static final Boolean isDebug = false;
    /**
     * Holds MediaFiles entries and is replaced by each refresh. Static so that refreshList and
     * onIndex share it.
     */
    public static ArrayList mp3List = new ArrayList<>();
    public static RecyclerView recyclerView;
    public static AudioTabAdapter adapter;

    public static TextView emptyView;
    public CardView addFileCard;
    public ImageView headerImage;
    public SwipeRefreshLayout swipeRefresh;

    public static String sortOrder;

    /**
     * Uses a SQL LIKE match with wildcards on both sides, so a path such as
     * "/storage/emulated/0/Music/VideoPlayerAllFormats/a.mp3" is selected. A null cursor gives an
     * empty list.
     */
    public static ArrayList queryMp3Files(Context context) {
        ArrayList tempList = new ArrayList<>();
        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // DISPLAY_NAME is defined in MediaColumns, so the video constant names the same column on
        // the audio table.
        sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " DESC";
        String selection = MediaStore.Audio.Media.DATA + " like?";

        String[] selectionArgs = new String[]{"%VideoPlayerAllFormats%"};

        Cursor cursor = context.getContentResolver().query(contentUri, null, selection, selectionArgs, sortOrder);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                @SuppressLint("Range") String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                @SuppressLint("Range") String album = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                @SuppressLint("Range") String size = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                @SuppressLint("Range") String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                @SuppressLint("Range") String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                @SuppressLint("Range") String dateAdded = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                File file = new File(path);
                // MediaStore can still list files already deleted from storage. The existence
                // check keeps such rows out of the list.
                if (file.exists())
                    tempList.add(new MediaFiles(id, title, album, size, duration, path, dateAdded));
            }
            cursor.close();
        }
        return tempList;
    }

    /**
     * Requires recyclerView and emptyView to be set by onCreate. Clearing the old list before
     * reassigning also empties the list an earlier adapter still holds.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void refreshList(Context context, IndexCallback indexcallback) {
        mp3List.clear();
        mp3List = Mp3ConvertedListActivity.queryMp3Files(context);
        // The comparator's ordering replaces the DESC name order of the query, so the displayed
        // order comes from SortComparator(11).
        Collections.sort(mp3List, new SortComparator(11));
        emptyView.setVisibility(mp3List.size() == 0 ? View.VISIBLE : View.GONE);
        adapter = new AudioTabAdapter(mp3List, context, indexcallback);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A failure refreshing the pager is printed and ignored so the list still updates.
        try {
            MainTabFragment.refreshPagerAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyListChanged();
    }

    /**
     * Called back from the adapter with a row position. Removing index 2 of 5 leaves 4 items and
     * marks positions from 2 onward as changed, so later rows rebind with their new indexes.
     */
    @Override
    public final void onIndex(int intValue) {
        mp3List.remove(intValue);
        adapter.notifyRemoved(intValue);
        adapter.notifyRangeChanged(intValue, mp3List.size());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UtilsFunctionKt.applyTheme(this);

        UtilsFunctionKt.logScreenOnce(this, "MP_ConvertedActivity");

        setContentView(R.layout.fragment_mp3_converted_list);

        RelativeLayout theme_main = (RelativeLayout) findViewById(R.id.rootview);

        UtilsFunctionKt.setBackgroundImage(this, theme_main);

        recyclerView = findViewById(R.id.mp3_list_recycler_view);
        swipeRefresh = findViewById(R.id.swipe_refresh_mp3_list);
        addFileCard = findViewById(R.id.addNewFile);
        emptyView = findViewById(R.id.noMp3ConvertedFound);
        headerImage = findViewById(R.id.imageView2);

        try {
            MainTabFragment.refreshPagerAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshList(this, this);
        // Pull-to-refresh is turned off, so the listener set next does not fire from the gesture.
        // The list reloads in onResume instead.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(new com.google.android.material.datepicker.i_2(this, 11));
        addFileCard.setOnClickListener(new Mp3ListClickListener(this, 0));
        headerImage.setOnClickListener(new Mp3ListClickListener(this, 1));
    }

    /**
     * Reloads on every return, picking up files added or removed meanwhile. On first launch the
     * list is loaded twice, once by onCreate and again here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshList(Mp3ConvertedListActivity.this, Mp3ConvertedListActivity.this);
        Log.d("checker list activity", "onResume: reached");
    }
}
