/*
 * Works the playlists page through Device under Robolectric, checking its rows, its toasts and the
 * Paper entries: each playlist's videos are stored under its own name, and a list under
 * "VideoPlaylistName" empties when the only playlist is deleted. setUp resets the static ad count,
 * copies the test media, starts MainActivity and waits for video rows. It then opens Playlists,
 * shows that Create with no name makes nothing, and creates "Fav", which every test uses. Videos
 * reach Fav through a row's option menu on the Videos page, and they play from the playlist's own
 * list.
 */
package ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

/** The video playlists page: create, count, open, play, remove an item, swipe left and Delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PlaylistFragmentTest {
    private Device device;

    @Before
    public void setUp() {
        // The count is static and would otherwise carry over from an earlier test in the same
        // process.
        UtilsFunctionKt.skippedAdCount = 0;
        Device.copyTestMedia();
        device = new Device();
        device.start(device.intentFor("MainActivity"));
        device.waitUntil(() -> !device.texts("title_video").isEmpty());
        device.tap("Playlists");
        // a name is needed
        device.tap("create_playlist_btn");
        device.tap("Create");
        // Create with an empty name leaves the page on its empty-state text.
        assertEquals(List.of("No playlists yet"), device.texts("noPlaylist"));
        device.tap("create_playlist_btn");
        // Typing a name before Create makes the playlist that the tests below use.
        device.type("playlist_name_input", "Fav");
        device.tap("Create");
    }

    @Test
    public void aNewPlaylistTakesAVideoShowsItsCountOpensPlaysAndLosesIt() {
        assertEquals(List.of("Fav"), device.texts("playlistTitle"));
        // A fresh playlist reads "0 Item", while one emptied later reads "0 Item(s)" (checked at
        // the end of this test), so both strings are pinned.
        assertEquals(List.of("0 Item"), device.texts("playlistNoOfFiles"));
        device.tap("Videos");
        // The first row depends on the files' dates, so the test takes whatever title comes first
        // instead of naming one.
        String title = device.texts("title_video").get(0);
        device.tap("option_btn");
        device.tap("Add to playlist");
        // The picker lists Fav by name, and tapping it adds the video.
        device.tap("Fav");
        assertEquals("Added to playlist", ShadowToast.getTextOfLatestToast());
        device.tap("Playlists");
        // The count on Fav's row follows the add.
        assertEquals(List.of("1 Item(s)"), device.texts("playlistNoOfFiles"));

        device.tap("Fav");
        // Inside Fav, exactly the added video is listed.
        assertEquals(List.of(title), device.texts("title_folder_video"));
        device.tap(title);
        device.waitUntil(() -> device.top() instanceof VideoPlayerActivity);
        assertEquals(List.of(title), device.texts("video_title"));
        // Back from the player returns to Fav's video list, where the row menu is.
        device.back();

        device.tap("menu_More");
        device.tap("Remove from playlist");
        assertTrue(device.texts("title_folder_video").isEmpty());
        // Removing the item leaves Fav's key in Paper holding an empty list, whereas clearing
        // history removes its key.
        assertTrue(Paper.book().<List<?>>read("Fav").isEmpty());
        device.back();
        // Back on the playlists page, the count is read again and shows zero.
        assertEquals(List.of("0 Item(s)"), device.texts("playlistNoOfFiles"));
    }

    @Test
    public void aPlaylistVideoIsRecordedBesideALongerTitleAndAPullEnds() {
        device.tap("Videos");
        String title = device.texts("title_video").get(0);
        // Seeds a history record titled "my_" plus the video's title, so the played video's own
        // record must be added beside it, not matched to it.
        Checks.addToHistory("0", "my_" + title, "my_" + title, "1", "1", "/none", "");
        device.tap("option_btn");
        device.tap("Add to playlist");
        device.tap("Fav");
        device.tap("Playlists");
        device.tap("Fav");
        // Playing from inside a playlist records history too, as the check below shows.
        device.tap(title);
        device.waitUntil(() -> device.top() instanceof VideoPlayerActivity);
        device.back();
        // Index 1 is the new record, appended after the seed at index 0.
        assertEquals(title, Paper.book().<List<MediaFiles>>read("history_key").get(1).title);
        device.swipe("playlist_videos_rv", "down", 0.5f, 0.1f);
        // Right after the pull, the refresh spinner is already off, so the pull finishes instead
        // of spinning on.
        assertFalse(((SwipeRefreshLayout) device.find("swipe_refresh_playlist_videos")).isRefreshing());
    }

    @Test
    public void aRowSwipedLeftShowsDeleteWhichDeletesThePlaylist() {
        // Swiping Fav's row to the left uncovers its Delete action.
        device.swipe("Fav", "left", 0.5f, 0.5f);
        // the Delete button is drawn over the row's right end
        ViewGroup list = (ViewGroup) device.find("playlist_rv");
        // Row 0 is the only playlist.
        View row = list.getChildAt(0);
        // The tap point is given as fractions of the list: x is 0.9 of its width, and y is the
        // row's middle over the list's height; a row with top 0 and height 80 in a list 640 high
        // gives y = 40 / 640 = 0.0625.
        device.tap("playlist_rv", 0.9f, (row.getTop() + row.getHeight() / 2f) / list.getHeight());
        assertEquals("Playlist Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(device.texts("playlistTitle").isEmpty());
        assertEquals(List.of("No playlists yet"), device.texts("noPlaylist"));
        // The list in Paper is left empty, not removed.
        assertTrue(Paper.book().<List<?>>read("VideoPlaylistName").isEmpty());
    }
}
