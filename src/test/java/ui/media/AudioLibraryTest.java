/*
 * Checks the Audios tab against real files in external storage: song1 in Music, and song2 and
 * song3 in Music/Rock, with their modification times set so their order is known. Each test starts
 * the main screen with audio read permission, opens the tab, and then acts through the Device and
 * reads the result from the views, from Paper storage and from the music player's static playlist.
 * Deleting files and then pulling to refresh checks that the app re-reads storage rather than
 * keeping its first list.
 */
package ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.activities.MusicPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.Device;
import host.DeviceBinding;
import io.paperdb.Paper;

/** The Audios tab: all songs, folders and audio playlists, each playing in the music player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = DeviceBinding.class)
public class AudioLibraryTest {
    private Device device;
    private File music;

    @Before
    public void setUp() {
        // copyTestMedia's folder holds Music, which has song1 directly and song2 and song3 in
        // Rock.
        music = new File(Device.copyTestMedia(), "Music");
        // newest first: song2, song1, song3
        long now = System.currentTimeMillis();
        new File(music, "Rock/song2.mp3").setLastModified(now);
        new File(music, "song1.mp3").setLastModified(now - 60_000);
        new File(music, "Rock/song3.mp3").setLastModified(now - 120_000);
        device = new Device();
        // The permission is granted before the app starts, so its first scan can read the audio
        // files.
        shadowOf(device.app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        device.start(device.intentFor("MainActivity"));
        device.tap("nav_audios");
    }

    /** The texts of the views with this id in the rows of a list, top to bottom. */
    private List<String> column(String list, int id) {
        // Rows are read in child order, which is the top-to-bottom order on screen.
        ViewGroup rows = (ViewGroup) device.find(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void songsAreListedNewestFirstWithTheirLengthsAndRefreshToEmpty() {
        assertEquals(List.of("song2.mp3", "song1.mp3", "song3.mp3"), column("audio_recycler_view", R.id.title_video));
        // Newest-first and longest-first coincide here: song2 runs 0:06, song1 0:05 and song3
        // 0:04, which is why the folder test below expects the same order with no sort chosen.
        assertEquals(List.of("0:06", "0:05", "0:04"), column("audio_recycler_view", R.id.time));
        // The scan's result is stored in Paper under AllAudioTitles, one entry per song.
        assertEquals(3, Paper.book().<ArrayList<MediaFiles>>read("AllAudioTitles").size());
        for (String song : new String[]{"song1.mp3", "Rock/song2.mp3", "Rock/song3.mp3"}) {
            assertTrue(new File(music, song).delete());
        }
        // The pull starts at 5% of the list's height, near its top edge, so the swipe down acts as
        // pull to refresh.
        device.swipe("audio_recycler_view", "down", 0.5f, 0.05f);
        assertEquals("No songs found", ((TextView) device.find("no_audio_found_text")).getText().toString());
        // The stored list is replaced too, not only the screen.
        assertTrue(Paper.book().<ArrayList<MediaFiles>>read("AllAudioTitles").isEmpty());
    }

    @Test
    public void aFolderListsItsSongsInTheStoredSortOrderAndPlaysThem() {
        device.tap("Folders");
        // the folder's name is matched in the path: Music holds Rock's songs too; longest first
        device.tap("Music");
        assertEquals(List.of("song2.mp3", "song1.mp3", "song3.mp3"), column("videos_rv", R.id.title_folder_video));
        device.back();
        // commit writes at once, so the reopened folder reads the sortName order; by name song1
        // comes before song2, which comes before song3.
        device.app.getSharedPreferences("my pref", 0).edit().putString("sort", "sortName").commit();
        device.tap("Music");
        assertEquals(List.of("song1.mp3", "song2.mp3", "song3.mp3"), column("videos_rv", R.id.title_folder_video));
        device.tap("song2.mp3");
        assertTrue(device.top() instanceof MusicPlayerActivity);
        assertEquals("song2", ((TextView) device.find("song_title")).getText().toString());
        // The player gets the folder's whole list, all three songs, and not just the song tapped.
        assertEquals(3, MusicPlayerActivity.playlist.size());
    }

    @Test
    public void aPullDropsAFolderWhoseSongsAreGone() {
        device.tap("Folders");
        // Rock comes first because it holds song2, the newest song.
        assertEquals(List.of("Rock", "Music"), device.texts("folder_title"));
        assertTrue(new File(music, "song1.mp3").delete());
        device.swipe("song_folders_rv", "down", 0.5f, 0.1f);
        // Music's only direct song was song1, so with it gone the Music row is dropped, although
        // Rock's songs sit below it.
        assertEquals(List.of("Rock"), device.texts("folder_title"));
        assertFalse(((SwipeRefreshLayout) device.find("swipe_refresh_songs_folders")).isRefreshing());
    }

    @Test
    public void anAudioPlaylistIsMadeFilledOpenedPlayedAndDeleted() {
        device.tap("Playlists");
        device.tap("create_audio_playlist_btn");
        device.type("playlistName", "Road");
        device.tap("createPlaylist");
        // An empty playlist reads "0 Item"; a filled one reads "N Item(s)", as checked below.
        assertEquals(List.of("0 Item"), column("audioPlaylist_rv", R.id.playlistNoOfFiles));
        device.tap("Songs");
        // Rows 1 and 2 are song1 and song3, since song2 is row 0 in the newest-first list.
        for (int row = 1; row <= 2; row++) {
            // song1's and song3's options buttons
            ((ViewGroup) device.find("audio_recycler_view")).getChildAt(row).findViewById(R.id.option_btn).performClick();
            device.settle();
            device.tap("sheet_add_playlist");
            device.tap("Road");
            // The confirmation appears each time, so both songs are added and neither is taken as
            // a duplicate.
            assertTrue(device.news().contains("Added to playlist"));
        }
        device.tap("Playlists");
        assertEquals(List.of("2 Item(s)"), column("audioPlaylist_rv", R.id.playlistNoOfFiles));
        device.tap("Road");
        assertEquals(List.of("song1.mp3", "song3.mp3"), column("playlist_audios_rv", R.id.title_folder_video));
        device.tap("song3.mp3");
        assertEquals("song3", ((TextView) device.find("song_title")).getText().toString());
        // The player gets the playlist's two songs, not the whole library.
        assertEquals(2, MusicPlayerActivity.playlist.size());
        device.back();
        // a song's options in a playlist remove it from there
        device.tap("menu_More");
        device.tap("sheet_remove_playlist");
        assertEquals(List.of("song3.mp3"), column("playlist_audios_rv", R.id.title_folder_video));
        // The removal also updates the playlist's stored list, not only the rows on screen.
        assertEquals(1, Paper.book().<ArrayList<MediaFiles>>read("Road").size());
        device.back();
        // swiped left, the row shows Delete at its right end
        device.swipe("audioPlaylist_rv", "left", 0.9f, 0.05f);
        // The tap goes to the same point the swipe started from, 90% across the first row, where
        // the Delete button now shows.
        device.tap("audioPlaylist_rv", 0.9f, 0.05f);
        assertTrue(device.news().contains("Playlist Deleted"));
        assertEquals(View.VISIBLE, device.find("noAudioPlaylist").getVisibility());
        // Deleting removes both the playlist's own key and its name from the AudioPlaylistName
        // list.
        assertNull(Paper.book().read("Road"));
        assertFalse(Paper.book().<ArrayList<?>>read("AudioPlaylistName").iterator().hasNext());
    }
}
