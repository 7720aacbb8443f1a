/*
 * Checks the converted MP3 list against two copies of song1 placed in
 * Download/VideoPlayerAllFormats, beside Music, with Converted2 a minute newer than Converted1.
 * The same files are read through the MP3 tab of the main screen and through
 * Mp3ConvertedListActivity, and each test acts through the Device and checks the titles shown, the
 * files on disk and the activity on top.
 */
package ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.MainActivity;
import com.jalvotia.videodownloader.activities.Mp3ConvertedListActivity;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.VideoToMp3Activity;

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
import host.DeviceBinding;

/** The converted MP3 list (the MP3 tab and Mp3ConvertedListActivity): newest first, play, delete, add and close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = DeviceBinding.class)
public class ConvertedMp3FragmentTest {
    private Device device;
    private File converted;

    @Before
    public void setUp() throws Exception {
        // The static skip counter is set to 0 first, so each test starts from the same count.
        UtilsFunctionKt.skippedAdCount = 0;
        File music = new File(Device.copyTestMedia(), "Music");
        converted = new File(music.getParentFile(), "Download/VideoPlayerAllFormats");
        // mkdirs must create the folder, so the test media has no converted files of its own and
        // only the two copies below appear.
        assertTrue(converted.mkdirs());
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 2; i++) {
            File file = new File(converted, "Converted" + i + ".mp3");
            Files.copy(new File(music, "song1.mp3").toPath(), file.toPath());
            // i = 1 gives now minus 60 seconds and i = 2 gives now, so Converted2 is the newer
            // file.
            file.setLastModified(now - (2 - i) * 60_000);
        }
        device = new Device();
        device.start(device.intentFor("MainActivity"));
    }

    @Test
    public void theTabListsOnlyConvertedFilesNewestFirstAndPlaysOne() {
        device.tap("nav_mp3");
        // Only files in the converted folder are listed; the songs in Music are left out.
        assertEquals(List.of("Converted2.mp3", "Converted1.mp3"), device.texts("title_video"));
        device.tap("Converted1.mp3");
        device.waitUntil(() -> device.top() instanceof MusicPlayerActivity);
        // The player shows the name without its .mp3 extension.
        assertEquals(List.of("Converted1"), device.texts("song_title"));
    }

    @Test
    public void deletingTheLastFileShowsTheEmptyText() {
        device.tap("nav_mp3");
        for (String name : List.of("Converted2.mp3", "Converted1.mp3")) {
            // Each pass opens the first row's options, so the newest remaining file, Converted2
            // and then Converted1, is the one deleted; button1 is the dialog's positive button.
            device.tap("option_btn");
            device.tap("Delete");
            device.tap("button1");
            assertFalse(new File(converted, name).exists());
            assertFalse(device.texts("title_video").contains(name));
        }
        // Once the last file goes, the list's place is taken by the empty text.
        assertEquals(List.of("No converted MP3 yet"), device.texts("noMp3ConvertedFound"));
    }

    @Test
    public void theListScreenShowsTheSameListAddsAndCloses() {
        device.start(device.intentFor("Mp3ConvertedListActivity"));
        assertEquals(List.of("Converted2.mp3", "Converted1.mp3"), device.texts("title_video"));
        device.tap("addNewFile");
        // Going back from the add screen returns to the list, so the list stays on the activity
        // stack under it.
        assertTrue(device.top() instanceof VideoToMp3Activity);
        device.back();
        assertTrue(device.top() instanceof Mp3ConvertedListActivity);
        device.tap("imageView2");
        assertTrue(device.top() instanceof MainActivity);
    }
}
