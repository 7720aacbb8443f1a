/*
 * Checks the videos page through Device under Robolectric: the order of its rows, playing a row,
 * the single history record, pull to refresh on an empty device, and search results that play and
 * delete their own files. There is no @Before; each test calls start, which can leave the device
 * without media. When it copies media, start dates the three test videos so that mountain, beach
 * and river sort newest first. start waits for Paper to hold "AllVideoTitles" rather than for
 * rows, since an empty device never shows any. File checks go straight to the Movies folder on
 * external storage.
 */
package ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.MainActivity;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import host.Device;
import io.paperdb.Paper;

/** The videos page: every video newest first, a tap plays it and records it once, pull to refresh, search results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class VideoFragmentTest {
    private Device device;

    /** The main screen on a device holding the test media (when given), with the videos page loaded. */
    private void start(boolean media) {
        // The count is static and would otherwise carry over from an earlier test in the same
        // process.
        UtilsFunctionKt.skippedAdCount = 0;
        if (media) {
            // copyTestMedia returns the folder it filled; the videos sit in Movies and
            // Movies/Trips.
            File movies = new File(Device.copyTestMedia(), "Movies");
            // All dates come from one "now", a minute apart: mountain at now, beach 60 000 ms
            // earlier, river 120 000 ms earlier, which fixes the newest-first order asserted
            // below.
            long now = System.currentTimeMillis();
            new File(movies, "Trips/mountain.mp4").setLastModified(now);
            new File(movies, "beach.mp4").setLastModified(now - 60_000);
            new File(movies, "Trips/river.mp4").setLastModified(now - 120_000);
        }
        device = new Device();
        device.start(device.intentFor("MainActivity"));
        // Waits for the stored title list, which must appear even when no video is found, so
        // start(false) also gets past this wait.
        device.waitUntil(() -> Paper.book().contains("AllVideoTitles"));
    }

    private void play(String title) {
        device.tap(title);
        // This play stays in the player; callers check the player and go back themselves.
        device.waitUntil(() -> device.top() instanceof VideoPlayerActivity);
    }

    @Test
    public void videosShowNewestFirstAndAPlayedOneIsRecordedOnce() {
        start(true);
        // Newest first, by the dates set in start.
        assertEquals(List.of("mountain.mp4", "beach.mp4", "river.mp4"), device.texts("title_video"));
        // All three titles are stored once each.
        assertEquals(3, Paper.book().<List<?>>read("AllVideoTitles").size());
        play("beach.mp4");
        // The player is handed the row's index: beach is row 1, after mountain at row 0.
        assertEquals(1, device.top().getIntent().getIntExtra("position", -1));
        assertEquals(List.of("beach.mp4"), device.texts("video_title"));
        device.back();
        // A second play of the same video adds no record.
        play("beach.mp4");
        List<MediaFiles> history = Paper.book().read("history_key");
        assertEquals(1, history.size());
        // The stored record keeps the file name as its displayName.
        assertEquals("beach.mp4", history.get(0).displayName);
    }

    @Test
    public void anEmptyDeviceSaysSoAndAPullFindsNewVideos() {
        start(false);
        // With no media, the page shows its empty-state text.
        assertEquals(List.of("No videos found"), device.texts("no_video_found_text"));
        // Files added after start are found only by the pull below.
        Device.copyTestMedia();
        device.swipe("swipe_refresh_videos", "down", 0.5f, 0.2f);
        // The rescan finishes later, so the test waits for all three rows.
        device.waitUntil(() -> device.texts("title_video").size() == 3);
        assertEquals(3, device.texts("title_video").size());
        assertTrue(device.texts("no_video_found_text").isEmpty());
    }

    @Test
    public void aSearchResultPlaysThatVideoAndEachPageActsOnItsOwnRows() {
        start(true);
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        device.tap("searchBtn");
        device.type("searchEditText", "Riv");
        // "Riv" matches river.mp4 only, even though the file name starts with a lower-case r, so
        // matching ignores case.
        assertEquals(List.of("river.mp4"), device.texts("title_video"));
        play("river.mp4");
        assertEquals(List.of("river.mp4"), device.texts("video_title"));
        assertTrue(device.top() instanceof VideoPlayerActivity);
        device.back();
        // Back from the player returns to the main screen and goes no further.
        assertTrue(device.top() instanceof MainActivity);

        // the videos page, after the search, plays and deletes its own rows
        device.tap("nav_videos");
        // A player showing beach proves the tap went to this page's rows and not to the earlier
        // search row.
        play("beach.mp4");
        assertEquals(List.of("beach.mp4"), device.texts("video_title"));
        device.back();
        device.tap("option_btn");
        device.tap("sheet_delete");
        // button1 is the dialog's positive button; as the check shows, the option button used is
        // the first row's, so mountain.mp4 is deleted.
        device.tap("button1");
        assertFalse(new File(movies, "Trips/mountain.mp4").exists());
        // The list drops mountain and keeps its order.
        assertEquals(List.of("beach.mp4", "river.mp4"), device.texts("title_video"));
        // a search result's delete takes that file alone
        device.tap("backbtn");
        device.tap("searchBtn");
        device.type("searchEditText", "Riv");
        device.tap("option_btn");
        device.tap("sheet_delete");
        // In the search list river is row 0, while in the full list row 0 is now beach; river
        // being deleted and beach kept shows that the search row's own file is used.
        device.tap("button1");
        assertFalse(new File(movies, "Trips/river.mp4").exists());
        assertTrue(new File(movies, "beach.mp4").exists());
    }
}
