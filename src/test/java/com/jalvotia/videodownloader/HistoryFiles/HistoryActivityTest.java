/*
 * setUp opens A, goes to B and opens the history, so every test starts with two rows. rows reads
 * each laid-out row of historyRecycler as its link and time joined by a space. Tests then use the
 * row menu, "Clear all" and back. They check the clipboard, the intents sent out and the list
 * after it is reopened.
 */
package com.jalvotia.videodownloader.HistoryFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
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
 * The browser's history: each page opened from the browser is listed with its time; a row's menu copies, opens,
 * shares or deletes it; clear all. Robolectric's own WebView stands for the page (it loads nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryActivityTest {
    static final String A = "http://127.0.0.1:1/a.html";
    static final String B = "http://127.0.0.1:1/b.html";
    Device device;

    @Before
    public void setUp() {
        // pages that never finish here would bring the slow-internet prompt: one has come
        MyApplication.firstLaunchPending = false;
        device = new Device();
        device.start(new Intent(device.app, VideoDownloadActivity.class).putExtra("link", A));
        device.type("urlField", B);
        device.tap("goButton");
        device.tap("openHistory");
    }

    /** The rows' links and times, top first. */
    List<String> rows() {
        HistoryActivity history = (HistoryActivity) device.top();
        List<String> rows = new ArrayList<>();
        ViewGroup list = history.historyRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_websitelink)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_time)).getText());
        }
        return rows;
    }

    @Test
    public void openedPagesAreListedNewestFirstWithTheirTimes() {
        List<String> rows = rows();
        assertEquals(2, rows.size());
        // The time must be a four-digit year and two-digit month and day, then a comma and
        // two-digit hours, minutes and seconds.
        String time = " \\d{4}-\\d\\d-\\d\\d, \\d\\d:\\d\\d:\\d\\d";
        // Dots in the links are escaped so they match only a dot. B is first because it was opened
        // last.
        assertTrue(rows.get(0), rows.get(0).matches(B.replace(".", "\\.") + time));
        assertTrue(rows.get(1), rows.get(1).matches(A.replace(".", "\\.") + time));
        device.tap("historyBack");
        assertTrue(device.top() instanceof VideoDownloadActivity);
    }

    @Test
    public void rowMenuCopiesSharesDeletesAndOpens() {
        device.tap("iv_more");
        device.tap("Copy link");
        ClipboardManager clipboard = device.app.getSystemService(ClipboardManager.class);
        // The top row's link, B, is the one copied.
        assertEquals(B, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(device.news().contains("Link copied"));

        device.tap("iv_more");
        device.tap("Share");
        // The last intent sent out is a chooser, and the share intent is wrapped inside it.
        Intent share = device.outside.get(device.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        // The row is split at its first space, which divides the link from the time as rows joined
        // them.
        String[] row = rows().get(0).split(" ", 2);
        assertEquals("Webisite : " + row[0] + "\n\nTime : " + row[1], share.getStringExtra(Intent.EXTRA_TEXT));

        device.tap("iv_more");
        device.tap("Delete");
        // "No" keeps both rows.
        device.tap("No");
        assertEquals(2, rows().size());
        device.tap("iv_more");
        device.tap("Delete");
        device.tap("Yes");
        assertEquals(1, rows().size());
        // "Yes" removes the top row, B, and leaves A.
        assertTrue(rows().get(0).startsWith(A));

        device.tap("iv_more");
        device.tap("Open");
        assertTrue(device.top() instanceof VideoDownloadActivity);
        // Open brings the browser back on A.
        assertEquals(A, VideoDownloadActivity.webFragment.webView.getUrl());
    }

    @Test
    public void clearAllEmptiesTheListAndShowsTheEmptyText() {
        device.tap("Clear all");
        assertEquals(0, rows().size());
        // The empty text shows once no rows remain.
        device.find("No history yet");
        // the store is empty too
        device.back();
        device.tap("openHistory");
        assertEquals(0, rows().size());
    }
}
