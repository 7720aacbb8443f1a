/*
 * Plays videos from the copied test media in VideoPlayerActivity, which setUp opens by tapping the
 * first row of the Videos page. Tests move through the list with the player's buttons and its more
 * menu. They let time pass with device.waitFor so the player reaches a video's end. They read the
 * title view, the static exoPlayer, the Paper history list and the files on storage.
 */
package com.jalvotia.videodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.videodownloader.Models.MediaFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import host.Device;
import host.DeviceBinding;
import io.paperdb.Paper;

/** A video tapped in the Videos page plays in VideoPlayerActivity: next, previous, speed, its end, the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = DeviceBinding.class)
public class VideoPlayerActivityTest {
    private Device device;
    private File movies;
    private VideoPlayerActivity player;

    @Before
    public void setUp() {
        // copyTestMedia returns the storage root; its Movies folder holds beach.mp4 and a Trips
        // folder with river.mp4 and mountain.mp4.
        movies = new File(Device.copyTestMedia(), "Movies");
        // newest first: beach (4 s), river (5 s), mountain (3 s)
        long now = System.currentTimeMillis();
        new File(movies, "beach.mp4").setLastModified(now);
        new File(movies, "Trips/river.mp4").setLastModified(now - 60_000);
        new File(movies, "Trips/mountain.mp4").setLastModified(now - 120_000);
        device = new Device();
        shadowOf(device.app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        device.start(device.intentFor("MainActivity"));
        // The first row is the newest file, beach.mp4.
        device.tap("video_Play_btn");
        player = (VideoPlayerActivity) device.top();
    }

    private String title() {
        return ((TextView) device.find("video_title")).getText().toString();
    }

    /**
     * Opens the more menu, then taps the entry with that label.
     */
    private void more(String item) {
        device.tap("video_more");
        device.tap(item);
    }

    /** Lets time pass until the title changes; the time it took. */
    private long playUntilTitleChanges() {
        String now = player.titleView.getText().toString();
        long start = SystemClock.uptimeMillis();
        // Also stops when the activity finishes, which happens after the last video, so the wait
        // ends even when no next title appears.
        while (now.equals(player.titleView.getText().toString()) && !player.isFinishing()) {
            device.waitFor(20);
        }
        // Measured in uptime ms, the clock the 2x speed check compares against.
        return SystemClock.uptimeMillis() - start;
    }

    @Test
    public void aTappedVideoPlaysWithItsTitleAndNextAndPreviousMove() {
        assertEquals("beach.mp4", title());
        assertTrue(VideoPlayerActivity.exoPlayer.isPlaying());
        // 4000 is beach's 4 s in ms.
        assertEquals(4000, VideoPlayerActivity.exoPlayer.getDuration());
        device.tap("video_prev");
        assertTrue(device.news().contains("No Previous Video"));
        device.tap("video_next");
        assertEquals("river.mp4", title());
        // Play next in the menu moves on just as the next button does.
        more("Play next");
        assertEquals("mountain.mp4", title());
        device.tap("video_next");
        assertTrue(device.news().contains("No Next Video"));
        device.tap("video_prev");
        assertEquals("river.mp4", title());
        assertTrue(VideoPlayerActivity.exoPlayer.isPlaying());
        device.tap("video_back");
        assertTrue(device.top() instanceof MainActivity);
        // Leaving through the back arrow releases the static player and leaves it null.
        assertTrue(VideoPlayerActivity.exoPlayer == null);
    }

    @Test
    public void atTwiceTheSpeedEachVideoEndsInHalfItsTimeAndTheNextEntersHistory() {
        // A tap near the left end of the icon strip, then Speed, 2x and OK, sets the playback
        // speed.
        device.tap("icon_strip", 0.07f, 0.5f);
        device.tap("Speed");
        device.tap("2x");
        device.tap("OK");
        // beach may already have ended while the dialog was open, so the test waits for its end
        // only if it is still on screen.
        if (title().equals("beach.mp4")) playUntilTitleChanges();
        assertEquals("river.mp4", title());
        long river = playUntilTitleChanges();
        // river lasts 5 s, which at 2x is 2500 ms, inside the 2300–2900 window.
        assertTrue("river lasted " + river, river > 2300 && river < 2900);
        assertEquals("mountain.mp4", title());
        // Each advance appends to history_key, so river and then mountain are its last two
        // entries.
        ArrayList<MediaFiles> history = Paper.book().read("history_key");
        assertEquals("river.mp4", history.get(history.size() - 2).displayName);
        assertEquals("mountain.mp4", history.get(history.size() - 1).displayName);
        device.tap("Speed");
        // The 2x choice carries over to the next video.
        assertTrue(((android.widget.CheckedTextView) device.find("2x")).isChecked());
        device.tap("OK");
        playUntilTitleChanges();
        assertTrue(device.news().contains("No Next Video"));
        // After mountain, the last video, the player shows No Next Video and finishes.
        assertTrue(player.isFinishing());
    }

    @Test
    public void anAdvanceToAVideoAlreadyInHistoryDoesNotAddItAgain() {
        device.tap("video_next");
        // river plays to its end and mountain follows.
        playUntilTitleChanges();
        // the controller has hidden itself: the second tap shows it (the first one hides it)
        device.tap("player_view");
        device.tap("player_view");
        // Going back to river and letting it end reaches mountain a second time.
        device.tap("video_prev");
        playUntilTitleChanges();
        assertEquals("mountain.mp4", title());
        ArrayList<MediaFiles> history = Paper.book().read("history_key");
        // mountain, already in the history, is not added again, which leaves two entries.
        assertEquals(2, history.size());
        assertEquals("mountain.mp4", history.get(1).displayName);
    }

    @Test
    public void deleteFromTheMenuRemovesTheFileAndPlaysOn() {
        more("Delete");
        device.tap("Cancel");
        assertTrue(new File(movies, "beach.mp4").exists());
        more("Delete");
        // button1 is the dialog's positive button; the file is deleted and the player moves on to
        // river.
        device.tap("button1");
        assertFalse(new File(movies, "beach.mp4").exists());
        assertTrue(device.news().contains("Deleted"));
        assertTrue(device.top() instanceof VideoPlayerActivity);
        assertEquals("river.mp4", title());
        assertTrue(VideoPlayerActivity.exoPlayer.isPlaying());
    }

    @Test
    public void shareHandsOnTheVideoForTheChosenAppToRead() throws IOException {
        more("Share");
        // The last outside intent is the chooser; the SEND it wraps carries the read grant and a
        // stream whose bytes match beach.mp4.
        Intent send = device.outside.get(device.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = device.app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(new File(movies, "beach.mp4").length(), in.readAllBytes().length);
        }
    }

    @Test
    public void aPickedSubtitleFileShowsItsLinesAtTheirTimes() throws IOException {
        File subs = new File(movies, "beach.srt");
        // Two cues: "On the beach" from 1500 to 2500 ms, and "Waves" from 3000 to 3900 ms.
        try (FileWriter out = new FileWriter(subs)) {
            out.write("1\n00:00:01,500 --> 00:00:02,500\nOn the beach\n\n2\n00:00:03,000 --> 00:00:03,900\nWaves\n");
        }
        // Paused so the position stays put while the file is picked.
        device.tap("video_play_pause");
        more("Subtitle");
        device.tap("Movies/");
        device.tap("beach.srt");
        // The subtitle line is a TextView tagged "subtitles" in the player view.
        View line = player.playerView.findViewWithTag("subtitles");
        device.tap("video_play_pause");
        while (VideoPlayerActivity.exoPlayer.getCurrentPosition() < 1800) device.waitFor(50);
        // 1800 ms lies inside the first cue.
        assertEquals("On the beach", ((TextView) line).getText().toString());
        while (VideoPlayerActivity.exoPlayer.getCurrentPosition() < 2800) device.waitFor(50);
        // 2800 ms falls between the cues, so the line is empty.
        assertEquals("", ((TextView) line).getText().toString());
        while (VideoPlayerActivity.exoPlayer.getCurrentPosition() < 3300) device.waitFor(50);
        // 3300 ms lies inside the second cue.
        assertEquals("Waves", ((TextView) line).getText().toString());
    }

    @Test
    public void aVideoWhoseFileIsGoneGivesTheToast() {
        // river is deleted after the list was read, so next lands on a missing file.
        assertTrue(new File(movies, "Trips/river.mp4").delete());
        device.tap("video_next");
        assertTrue(device.news().contains("File Corrupted or Not Available"));
        assertFalse(VideoPlayerActivity.exoPlayer.isPlaying());
    }
}
