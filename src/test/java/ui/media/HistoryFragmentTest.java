/*
 * Plays videos from the main screen through Device, under Robolectric on a 360 by 640 dp screen,
 * then checks what the history tab lists and what Paper stores under "history_key". setUp resets
 * the static ad count, copies the test media and starts MainActivity, then waits until video rows
 * exist so that taps by title can land. The play helper taps a title, waits for
 * VideoPlayerActivity, checks the player's title and goes back, so every call ends on the main
 * screen again. Records are stored oldest first and shown newest first, and a title that is
 * already stored is not added again.
 */
package ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import history.Checks;
import host.Device;
import io.paperdb.Paper;

/** The history tab: the played videos, last played first; replay; clear all after asking; pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class HistoryFragmentTest {
    private Device device;

    @Before
    public void setUp() {
        // skippedAdCount is static, so a value left by an earlier test in the same process would
        // carry over; zero gives every test the same starting count.
        UtilsFunctionKt.skippedAdCount = 0;
        // The media go in before the activity starts, so its first scan finds them without a pull.
        Device.copyTestMedia();
        device = new Device();
        device.start(device.intentFor("MainActivity"));
        // The list fills after start, so this wait keeps the first tap from missing its row.
        device.waitUntil(() -> !device.texts("title_video").isEmpty());
    }

    private void play(String title) {
        device.tap(title);
        device.waitUntil(() -> device.top() instanceof VideoPlayerActivity);
        // The player must show exactly one title, and it must be the one tapped.
        assertEquals(List.of(title), device.texts("video_title"));
        device.back();
    }

    @Test
    public void playedVideosShowLastFirstReplayAndClearAfterAsking() {
        play("beach.mp4");
        play("river.mp4");
        // beach.mp4 is already stored, so this play adds nothing: the store stays beach then
        // river, and the tab shows it reversed as river then beach.
        play("beach.mp4");
        device.tap("nav_history");
        assertEquals(List.of("river.mp4", "beach.mp4"), device.texts("title_video"));
        // a replay is not recorded again
        play("beach.mp4");
        // Reading the raw Paper list checks the store itself, not only the rows on screen.
        assertEquals(2, Paper.book().<List<?>>read("history_key").size());

        device.tap("Clear all");
        // Cancel closes the question and leaves both rows.
        device.tap("Cancel");
        assertEquals(2, device.texts("title_video").size());
        device.tap("Clear all");
        device.tap("Clear");
        assertEquals("History Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(device.texts("title_video").isEmpty());
        assertEquals(List.of("No history yet"), device.texts("noHistory"));
        // Clearing removes the key outright rather than leaving an empty list under it.
        assertFalse(Paper.book().contains("history_key"));
    }

    @Test
    public void aVideoIsRecordedBesideALongerTitle() {
        // Seeds one stored record whose title contains beach.mp4 but is longer, so a match by
        // containment would treat beach.mp4 as already stored and skip the next play.
        Checks.addToHistory("0", "my_beach.mp4", "my_beach.mp4", "1", "1", "/none", "");
        play("beach.mp4");
        // The new record lands at index 1, after the seed at index 0, because records are
        // appended.
        assertEquals("beach.mp4", Paper.book().<List<MediaFiles>>read("history_key").get(1).title);
    }

    @Test
    public void historyShownAgainListsWhatWasPlayedSinceAndAPullKeepsIt() {
        device.tap("nav_history");
        assertEquals(List.of("No history yet"), device.texts("noHistory"));
        // With nothing played, the empty-state text shows and the Clear all button is absent.
        assertTrue(device.texts("clearHistory").isEmpty());
        // Leaving the tab and coming back checks that the tab, shown again, reads the plays made
        // in the meantime.
        device.tap("nav_videos");
        play("river.mp4");
        play("beach.mp4");
        device.tap("nav_history");
        // Last played first: beach played after river gives beach, then river.
        assertEquals(List.of("beach.mp4", "river.mp4"), device.texts("title_video"));
        // Pull to refresh on the list; the rows, the Clear all button and the hidden empty text
        // must all survive it.
        device.swipe("history_recycler_view", "down", 0.5f, 0.1f);
        assertEquals(List.of("beach.mp4", "river.mp4"), device.texts("title_video"));
        assertEquals(List.of("Clear all"), device.texts("clearHistory"));
        assertTrue(device.texts("noHistory").isEmpty());
    }
}
