/*
 * Checks the video folders page against Movies, which holds beach.mp4 directly and river.mp4 and
 * mountain.mp4 in Movies/Trips. Modification times make the Trips videos the newest, so folder and
 * video order is known. Each test starts the main screen on the Folders page and waits for its
 * rows; open taps a folder and waits until its videos are listed.
 */
package ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.Formatter;

import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import host.Device;
import io.paperdb.Paper;

/** The folders page: one row per folder, a tap lists that folder's videos, which play; pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class FoldersFragmentTest {
    private Device device;
    private File movies;

    @Before
    public void setUp() {
        UtilsFunctionKt.skippedAdCount = 0;
        movies = new File(Device.copyTestMedia(), "Movies");
        // the folder of the newest video comes first
        long now = System.currentTimeMillis();
        new File(movies, "Trips/river.mp4").setLastModified(now);
        new File(movies, "Trips/mountain.mp4").setLastModified(now);
        // river and mountain share the same time, so whichever sorts first between them is set by
        // their length, not their age.
        new File(movies, "beach.mp4").setLastModified(now - 60_000);
        device = new Device();
        device.start(device.intentFor("MainActivity"));
        device.tap("Folders");
        device.waitUntil(() -> !device.texts("folder_title").isEmpty());
    }

    private void open(String folder) {
        device.tap(folder);
        // The wait makes sure the listed titles belong to the folder just opened and not to an
        // earlier screen.
        device.waitUntil(() -> !device.texts("title_folder_video").isEmpty());
    }

    @Test
    public void eachFolderShowsOnceAndOpensToItsVideosInTheChosenOrder() {
        // Trips comes first because it holds the newest videos; each folder appears once, although
        // Trips also sits inside Movies.
        assertEquals(List.of("Trips", "Movies"), device.texts("folder_title"));
        // each folder shows its newest video's size
        assertEquals(Formatter.formatFileSize(device.app, new File(movies, "beach.mp4").length()), device.texts("folder_size").get(1));
        // no order chosen: longest first
        open("Trips");
        assertEquals(List.of("river.mp4", "mountain.mp4"), device.texts("title_folder_video"));
        device.back();
        // Back leaves the folder's video list, so no video titles remain on screen.
        assertTrue(device.texts("title_folder_video").isEmpty());
        // by name; a folder's name also matches the paths of its sub-folders
        device.app.getSharedPreferences("my pref", 0).edit().putString("sort", "sortName").commit();
        open("Movies");
        // By name, Movies lists beach, then mountain and river from Trips, since its name is found
        // in their paths too.
        assertEquals(List.of("beach.mp4", "mountain.mp4", "river.mp4"), device.texts("title_folder_video"));
    }

    @Test
    public void aFolderVideoPlaysAndIsRecorded() {
        open("Trips");
        device.tap("mountain.mp4");
        device.waitUntil(() -> device.top() instanceof VideoPlayerActivity);
        // mountain is second in Trips' list, after river, so the player gets position 1.
        assertEquals(1, device.top().getIntent().getIntExtra("position", -1));
        assertEquals(List.of("mountain.mp4"), device.texts("video_title"));
        List<MediaFiles> history = Paper.book().read("history_key");
        // The video just played is entry 0 of the history stored in Paper.
        assertEquals("mountain.mp4", history.get(0).displayName);
    }

    @Test
    public void aFolderVideoGoesIntoANewPlaylist() {
        open("Trips");
        // menu_More belongs to the first row, river.mp4, so that is the video added.
        device.tap("menu_More");
        device.tap("Add to playlist");
        device.tap("New playlist");
        device.type("playlist_name_input", "Mine");
        device.tap("Create");
        List<MediaFiles> items = Paper.book().read("Mine");
        assertEquals("river.mp4", items.get(0).displayName);
        // The new playlist is stored in Paper under its own name and holds just the one video.
        assertEquals(1, items.size());
    }

    @Test
    public void aPullAddsANewFolderOnce() throws Exception {
        // Clips sits beside Movies in the same storage root, holding a copy of beach.mp4.
        File clips = new File(movies.getParentFile(), "Clips");
        assertTrue(clips.mkdirs());
        Files.copy(new File(movies, "beach.mp4").toPath(), new File(clips, "copy.mp4").toPath());
        device.swipe("folders_rv", "down", 0.5f, 0.1f);
        // The wait ends as soon as a third row appears, and the exact list then checks that no row
        // was repeated.
        device.waitUntil(() -> device.texts("folder_title").size() > 2);
        // the rows already shown stay; a new folder comes after them
        assertEquals(List.of("Trips", "Movies", "Clips"), device.texts("folder_title"));
    }
}
