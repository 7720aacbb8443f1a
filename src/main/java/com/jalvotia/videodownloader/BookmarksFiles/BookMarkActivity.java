/*
 * Shows the bookmark rows of BookmarkTable's current folder in a RecyclerView. refreshBookmarks
 * rebuilds the shared bookmarks list from the table, and the adapter, built with this activity,
 * draws from it. After a change, the list is rebuilt first and then the adapter is notified with
 * d. The table is opened on each refresh and closed when the activity is destroyed.
 */
package com.jalvotia.videodownloader.BookmarksFiles;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;

import app.bookmark.BookmarkAdapter;
import app.bookmark.BookmarkItem;
import app.database.BookmarkTable;

import java.util.ArrayList;

/**
 * The browser's bookmarks: the rows of the current folder, with an up-folder row first outside the
 * root. A row opens its page in the browser or its folder; its menu renames or deletes it.
 */
public class BookMarkActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Cleared and refilled in place, never replaced.
     */
    public ArrayList bookmarks = new ArrayList();
    public BookmarkTable bookmarkTable;
    public BookmarkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark);
        bookmarkTable = new BookmarkTable(this);
        adapter = new BookmarkAdapter(this);
        RecyclerView list = findViewById(R.id.bookmarksList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.bookmarksBack).setOnClickListener(this);
        findViewById(R.id.newFolder).setOnClickListener(this);
        refreshBookmarks();
    }

    /** Reloads bookmarks from currentFolder's table. */
    public void refreshBookmarks() {
        bookmarkTable.open();
        bookmarks.clear();
        // The up row is a made-up item with type upFolder and no path. It is added at index 0
        // whenever the current folder is not the root named by the string resource.
        if (!bookmarkTable.currentFolder.equals(getString(R.string.bookmarks_root_folder))) {
            BookmarkItem up = new BookmarkItem();
            up.type = "upFolder";
            up.title = "..";
            up.icon = getDrawable(R.drawable.ph_back);
            bookmarks.add(up);
        }
        Cursor cursor = bookmarkTable.rows();
        while (cursor.moveToNext()) {
            BookmarkItem item = new BookmarkItem();
            item.type = cursor.getString(0);
            item.title = cursor.getString(1);
            item.path = cursor.getString(2);
            byte[] icon = cursor.getBlob(3);
            // A stored icon blob is decoded into a bitmap. With no blob, folders get the folder
            // drawable and every other type gets the site drawable.
            item.icon = icon != null ? new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(icon, 0, icon.length))
                    : getDrawable(item.type.equals("folder") ? R.drawable.ph_folder : R.drawable.ph_site);
            bookmarks.add(item);
        }
        cursor.close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.newFolder) {
            // Adds a folder row titled New folder with a null path and icon, then reloads so the
            // new row appears.
            bookmarkTable.add("folder", "New folder", null, null);
            refreshBookmarks();
            adapter.d();
        } else {
            // Every other registered view, here only bookmarksBack, closes the screen.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bookmarkTable.close();
    }
}
