/*
 * Plays songs from the copied test media through the Songs page, checking MusicPlayerActivity's
 * labels and seek bar, MusicService's static media player and the notification buttons. setUp
 * fixes the list order by modified time and opens the audio tab. Each test then taps a row and
 * lets time pass with device.waitFor, which is what moves playback, the bar and the end-of-song
 * handling. MyApplication.launchCount, reset to 0, decides whether the end of a song moves on to
 * the next one.
 */
package com.jalvotia.videodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvotia.videodownloader.MyApplication;
import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import host.Device;
import host.DeviceBinding;

/** A song tapped in the Songs page plays in the music player, through MusicService and its notification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = DeviceBinding.class)
public class MusicPlayerActivityTest {
    private Device device;

    @Before
    public void setUp() {
        // a new process: no song has played yet
        MyApplication.launchCount = 0;
        // copyTestMedia returns the storage root; its Music folder holds song1 and a Rock folder
        // with song2 and song3.
        File music = new File(Device.copyTestMedia(), "Music");
        // newest first: song1, song3, song2
        long now = System.currentTimeMillis();
        new File(music, "song1.mp3").setLastModified(now);
        new File(music, "Rock/song3.mp3").setLastModified(now - 60_000);
        new File(music, "Rock/song2.mp3").setLastModified(now - 120_000);
        device = new Device();
        // The permissions are granted before the main screen starts, so the Songs page can read
        // audio and the service can post its notification.
        shadowOf(device.app).grantPermissions("android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
        device.start(device.intentFor("MainActivity"));
        device.tap("nav_audios");
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private int position() {
        // Reads the service's static player, so it keeps working after the player screen is
        // closed.
        return MusicService.mediaPlayer.getCurrentPosition();
    }

    @Test
    public void aTappedSongPlaysForItsRealLengthAndTheBarFollows() {
        // The first row is song1, the newest file.
        device.tap("video_Play_btn");
        assertTrue(device.top() instanceof MusicPlayerActivity);
        assertEquals("song1", text("song_title"));
        assertEquals("00:05", text("total_time"));
        SeekBar bar = (SeekBar) device.find("seek_bar");
        // The bar's maximum is the song's length in ms: 5042 ms shows as 00:05, and after a 1000
        // ms wait the clock reads 00:01.
        assertEquals(5042, bar.getMax());
        assertTrue(MusicService.isMediaPlaying());
        device.waitFor(1000);
        assertTrue(bar.getProgress() >= 1000);
        assertEquals("00:01", text("current_time"));
        // the back arrow closes the screen; the song goes on
        device.tap("backAudio");
        assertTrue(device.top() instanceof MainActivity);
        assertTrue(MusicService.isMediaPlaying());
        // the closed screen's bar is no longer updated
        int at = bar.getProgress();
        device.waitFor(500);
        assertEquals(at, bar.getProgress());
        // until a video is played
        device.tap("nav_videos");
        // Starting a video stops the music.
        device.tap("video_Play_btn");
        assertTrue(device.top() instanceof VideoPlayerActivity);
        assertFalse(MusicService.isMediaPlaying());
    }

    @Test
    public void nextAndPreviousMoveAlongTheListAndStopAtItsEnds() {
        device.tap("video_Play_btn");
        // At the first song, previous only gives a toast; at the last, next does the same, and the
        // title does not change.
        device.tap("previous");
        assertTrue(device.news().contains("No Previous Audio"));
        assertEquals("song1", text("song_title"));
        device.tap("next");
        assertEquals("song3", text("song_title"));
        // song3 is about 4 s long.
        assertEquals("00:04", text("total_time"));
        device.tap("next");
        assertEquals("song2", text("song_title"));
        device.tap("next");
        assertTrue(device.news().contains("No Next Audio"));
        assertEquals("song2", text("song_title"));
        device.tap("previous");
        assertEquals("song3", text("song_title"));
        assertTrue(MusicService.isMediaPlaying());
    }

    @Test
    public void pauseHoldsThePlaceAndTheBarSeeks() {
        device.tap("video_Play_btn");
        device.waitFor(1000);
        device.tap("pause_play");
        assertFalse(MusicService.isMediaPlaying());
        // the code plays the animation while paused, and pauses it while playing
        assertTrue(MusicPlayerActivity.playAnimation.x.d.isRunning());
        assertFalse(MusicPlayerActivity.playAnimation.x.d.isPaused());
        // While paused, the position stays the same across a 1000 ms wait.
        int held = position();
        device.waitFor(1000);
        assertEquals(held, position());
        // a touch at 80% of the bar seeks there
        device.tap("seek_bar", 0.8f, 0.5f);
        // 80% of 5042 ms is about 4034 ms; the 3600–4400 window allows for where the touch lands
        // on the bar.
        assertTrue("seeks to " + position(), position() > 3600 && position() < 4400);
        device.tap("pause_play");
        assertTrue(MusicService.isMediaPlaying());
        assertTrue(MusicPlayerActivity.playAnimation.x.d.isPaused());
    }

    @Test
    public void theEndOfASongPlaysTheNextOnlyWhereTheCodeSaysSo() {
        device.tap("video_Play_btn");
        // the process's first song moves on at its end
        device.waitFor(5200);
        // 5200 ms runs past song1's 5042 ms end, and with launchCount at 0 the next song, song3,
        // starts.
        assertEquals("song3", text("song_title"));
        assertTrue(MusicService.isMediaPlaying());
        // a later session lets its first end go by
        device.back();
        // Tapping song3 in the list starts a new session; 4300 ms runs past its end, yet the title
        // stays, playback has stopped and purchaseChecked is set.
        device.tap("song3.mp3");
        assertEquals("song3", text("song_title"));
        device.waitFor(4300);
        assertEquals("song3", text("song_title"));
        assertFalse(MusicService.isMediaPlaying());
        assertTrue(MyApplication.purchaseChecked);
    }

    @Test
    public void theNotificationButtonsDriveTheServiceAndShowTheTitleTag() throws Exception {
        // song3 gets the title tag "Rock Song", which the player and the notification show
        File song3 = new File(Environment.getExternalStorageDirectory(), "Music/Rock/song3.mp3");
        // The tag is written to a copy, which gets song3's old modified time so the list order
        // stays, and the copy is then renamed over the original.
        Mp3File mp3 = new Mp3File(song3);
        ID3v24Tag tag = new ID3v24Tag();
        tag.setTitle("Rock Song");
        mp3.setId3v2Tag(tag);
        File tagged = new File(song3.getParent(), "tagged");
        mp3.save(tagged.getPath());
        tagged.setLastModified(song3.lastModified());
        assertTrue(tagged.renameTo(song3));
        // Pull-to-refresh rescans the songs so the new tag title is read.
        device.swipe("swipe_refresh_audios", "down", 0.5f, 0.1f);
        device.tap("video_Play_btn");
        MusicPlayerActivity player = (MusicPlayerActivity) device.top();
        String shown = device.notifications();
        assertTrue(shown, shown.contains("title_notification \"song1\"") && shown.contains("ic_pause"));
        // The pause/play button toggles playback and swaps its icon between ic_pause and
        // video_play_btn.
        device.pressNotification("pause_play_notification");
        assertFalse(MusicService.isMediaPlaying());
        assertTrue(device.notifications().contains("pause_play_notification video_play_btn"));
        device.pressNotification("pause_play_notification");
        assertTrue(MusicService.isMediaPlaying());
        // the buttons leave the app's screens open
        device.pressNotification("next_notification");
        assertTrue(device.notifications().contains("\"Rock Song\""));
        // The player screen stays the same instance while the notification changes the song.
        assertSame(player, device.top());
        assertEquals("Rock Song", text("song_title"));
        device.pressNotification("previous_notification");
        assertTrue(device.notifications().contains("\"song1\""));
        device.back();
        assertTrue(device.top() instanceof MainActivity);
        // the body reopens the player on the playing song, where it was
        device.waitFor(1000);
        // After 1000 ms in MainActivity, tapping the notification body reopens the player on song1
        // at 1000 ms or later.
        device.pressNotification("layout_notification");
        assertTrue(device.top() instanceof MusicPlayerActivity);
        assertEquals("song1", text("song_title"));
        assertTrue("at " + position(), position() >= 1000);
        // Close stops playback and removes the notification, so notifications() returns an empty
        // string.
        device.pressNotification("close_notification");
        assertFalse(MusicService.isMediaPlaying());
        assertEquals("", device.notifications());
    }
}
