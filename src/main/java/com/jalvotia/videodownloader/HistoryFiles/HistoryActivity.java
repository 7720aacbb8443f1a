/*
 * Loads the whole history once in onCreate from kd0 and hands that list to a MultiViewAdapter. The
 * adapter also receives this activity as the HistoryListener for row events. The back and clear
 * buttons share HistoryClickListener and are told apart by kinds 0 and 1.
 */
package com.jalvotia.videodownloader.HistoryFiles;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.kd0;
import com.jalvotia.video.player.music.player.hd.videos.R;

import app.adapters.MultiViewAdapter;
import app.history.HistoryClickListener;
import app.history.HistoryListener;

import java.util.ArrayList;

/**
 * The browser's history: every page opened in it, newest first, with a menu per row, a back button
 * and clear all.
 */
public class HistoryActivity extends AppCompatActivity implements HistoryListener {
    public kd0 historyStore;
    public ArrayList historyList;
    public MultiViewAdapter historyAdapter;
    public HistoryListener activityRef;
    public RecyclerView historyRecycler;
    public View noHistoryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Version 1 is the schema version passed to the helper, which makes the table the first
        // time the file is opened.
        historyStore = new kd0(this, 1);
        activityRef = this;
        historyRecycler = findViewById(R.id.historyRecycler);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        noHistoryText = findViewById(R.id.noHistoryText);
        findViewById(R.id.historyBack).setOnClickListener(new HistoryClickListener(this, 0));
        findViewById(R.id.historyClear).setOnClickListener(new HistoryClickListener(this, 1));
        historyList = historyStore.getAllHistory();
        // The empty text is set from the list as loaded here; this method does not update it
        // later.
        noHistoryText.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
        historyAdapter = new MultiViewAdapter(this, historyList, activityRef);
        historyRecycler.setAdapter(historyAdapter);
    }
}
