/*
 * Starts VideoDownloadActivity on A, a loopback page that nothing serves, and drives the bookmark
 * screens through Device taps and typing. bookmarkAs is the shared route from the add dialog to
 * the list. titles reads the titles of the list's laid-out rows in order. menu opens a row's menu
 * and picks an item. The expected lists depend on new bookmarks and folders being appended after
 * the existing rows.
 */
package com.jalvotia.videodownloader.BookmarksFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.activities.VideoDownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import host.Device;

/**
 * Bookmarks: the browser's bookmark button adds the page; the list opens, renames and deletes a bookmark, opens
 * a folder and goes up. Robolectric's own WebView stands for the page (it loads nothing; its title is its link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookMarkActivityTest {
    /**
     * This link is also the default name that bookmarkAs expects the add dialog to show.
     */
    static final String A = "http://127.0.0.1:1/a.html";
    Device device;

    @Before
    public void setUp() {
        // pages that never finish here would bring the slow-internet prompt: one has come
        MyApplication.firstLaunchPending = false;
        device = new Device();
        device.start(new Intent(device.app, VideoDownloadActivity.class).putExtra("link", A));
    }

    /** Adds the browser's page under a name given in the add dialog, then opens the bookmarks. */
    void bookmarkAs(String name) {
        device.tap("addBookmark");
        assertEquals(A, ((TextView) device.find("addBookmarkName")).getText().toString());
        device.tap("addBookmarkRename");
        // Typing replaces the proposed text, the link, with the given name.
        device.type(A, name);
        device.tap("OK");
        assertEquals(name, ((TextView) device.find("addBookmarkName")).getText().toString());
        device.tap("Save");
        // The toast confirms the save before the list is opened.
        assertTrue(device.news().contains("Bookmark added"));
        device.tap("openBookmarks");
    }

    List<String> titles() {
        // Only rows that are laid out are read, so each expected list here is short enough to fit
        // on screen.
        ViewGroup list = ((BookMarkActivity) device.top()).findViewById(R.id.bookmarksList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.bookmarkTitle)).getText().toString());
        }
        return titles;
    }

    void menu(String item) {
        device.tap("bookmarkMenu");
        device.tap(item);
    }

    @Test
    public void bookmarkedPageIsListedAndOpensInTheBrowser() {
        bookmarkAs("Beach");
        assertEquals(List.of("Beach"), titles());
        // Back returns to the browser, which then moves to another page, so opening the bookmark
        // must bring back A.
        device.back();
        device.type("urlField", "http://127.0.0.1:1/b.html");
        device.tap("goButton");
        device.tap("openBookmarks");
        menu("Open");
        assertTrue(device.top() instanceof VideoDownloadActivity);
        assertEquals(A, VideoDownloadActivity.webFragment.webView.getUrl());
    }

    @Test
    public void renameKeepsAnyNameEvenAnEmptyOneAndDeleteAsksFirst() {
        bookmarkAs("Beach");
        menu("Rename");
        device.type("Beach", "Sea");
        device.tap("OK");
        assertTrue(device.news().contains("File name changed"));
        assertEquals(List.of("Sea"), titles());
        // no name is refused: the row keeps an empty title, in the store too
        menu("Rename");
        device.type("Sea", "");
        device.tap("OK");
        device.back();
        device.tap("openBookmarks");
        assertEquals(List.of(""), titles());
        menu("Delete");
        // "NO" keeps the bookmark.
        device.tap("NO");
        assertEquals(1, titles().size());
        menu("Delete");
        device.tap("Yes");
        assertEquals(List.of(), titles());
    }

    @Test
    public void folderOpensAndGoesUpAndADeleteLeavesTheOtherRowsInPlace() {
        device.tap("openBookmarks");
        device.tap("newFolder");
        menu("Rename");
        device.type("New folder", "Trips");
        device.tap("OK");
        device.tap("Trips");
        // Inside a folder the first row is "..", which goes up a level.
        assertEquals(List.of(".."), titles());
        device.tap("newFolder");
        assertEquals(List.of("..", "New folder"), titles());
        device.tap("..");
        assertEquals(List.of("Trips"), titles());
        device.back();
        bookmarkAs("Beach");
        // The bookmark is added at the root, after the folder.
        assertEquals(List.of("Trips", "Beach"), titles());
        // This deletes the first row, the folder Trips.
        menu("Delete");
        device.tap("Yes");
        // the rows below move up: a rename reaches the bookmark's own row
        menu("Rename");
        device.type("Beach", "Sea");
        device.tap("OK");
        // The new root folder is appended after Sea.
        device.tap("newFolder");
        device.back();
        device.tap("openBookmarks");
        assertEquals(List.of("Sea", "New folder"), titles());
        // the deleted folder took its contents along: the folder now first is empty
        menu("Delete");
        device.tap("Yes");
        device.tap("bookmarkIcon");
        assertEquals(List.of(".."), titles());
    }
}
