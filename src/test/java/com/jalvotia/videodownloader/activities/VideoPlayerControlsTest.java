/*
 * Drives the video player through a Device as a person would. setUp copies the test media, grants
 * video read access, starts MainActivity and taps its play button, then keeps the
 * VideoPlayerActivity that ends up on top. Each test taps, double taps or swipes views found by id
 * name or text. It then checks the player's fields, the shared static ExoPlayer, the screen dump,
 * or the toasts and outside intents that Device.news reports. The Config pins a 360 by 640 dp
 * screen and installs the two host shadows for every test in the class.
 */
package com.jalvotia.videodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.Device;
import host.DeviceBinding;
import host.DeviceEqualizer;

/** The video player's controls: resize, the icon strip, and taps and swipes on the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = {DeviceBinding.class, DeviceEqualizer.class})
public class VideoPlayerControlsTest {
    // A new Device is made for each test in setUp, so the stack, pending request and toast count
    // start fresh.
    private Device device;
    private VideoPlayerActivity player;

    @Before
    public void setUp() {
        Device.copyTestMedia();
        device = new Device();
        // The permission is granted before anything starts, so the app finds it already held when
        // MainActivity comes up.
        shadowOf(device.app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        device.start(device.intentFor("MainActivity"));
        device.tap("video_Play_btn");
        // top() is read after the tap's settle; the cast throws here if the play button did not
        // bring up the player.
        player = (VideoPlayerActivity) device.top();
    }

    @Test
    public void resizeAndTheIconStripChangeWhatIsShown() {
        // Three taps step through the resize modes and end on the one the 0 stands for. Each tap's
        // toast is still unread when news() is called, so the regex sees all three in order; (?s)
        // lets the dots cross the newlines between them.
        device.tap("video_resize");
        assertEquals(3, player.playerView.getResizeMode());
        device.tap("video_resize");
        assertEquals(4, player.playerView.getResizeMode());
        device.tap("video_resize");
        assertEquals(0, player.playerView.getResizeMode());
        assertTrue(device.news().matches("(?s).*Full Screen.*Zoom.*Fit.*"));
        device.tap("Night");
        // find only returns visible views and throws otherwise, so the GONE check after Day reads
        // the field instead.
        assertEquals(View.VISIBLE, device.find("night_overlay").getVisibility());
        device.tap("Day");
        assertEquals(View.GONE, player.nightOverlay.getVisibility());
        // the equalizer's bands, on the player's audio session
        device.tap("Equalizer");
        assertNotNull(device.find("eqFrame"));
        assertNotNull(device.find("14 kHz"));
        // back goes to the topmost window, so the equalizer closes while the activity stays.
        device.back();
        assertEquals(View.GONE, player.equalizerContainer.getVisibility());
        // The player asks for landscape, and Device.turn applies it during the tap's settle; the
        // second tap asks for portrait again.
        device.tap("Rotate");
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, player.getResources().getConfiguration().orientation);
        device.tap("Rotate");
        assertEquals(Configuration.ORIENTATION_PORTRAIT, player.getResources().getConfiguration().orientation);
        // the first icon pages to Mute and Speed and back
        device.tap("icon_strip", 0.07f, 0.5f);
        device.tap("Mute");
        // A delta of 0 means the volume must be exactly 0, then exactly 1.
        assertEquals(0f, VideoPlayerActivity.exoPlayer.getVolume(), 0f);
        device.tap("Un-Mute");
        assertEquals(1f, VideoPlayerActivity.exoPlayer.getVolume(), 0f);
        device.tap("icon_strip", 0.07f, 0.5f);
        assertEquals(5, player.menuItems.size());
        device.tap("Popup");
        assertTrue(player.isInPictureInPictureMode());
    }

    @Test
    public void theTimeBarShowsThePositionAndSeeks() {
        TextView position = (TextView) device.find("exo_position");
        assertEquals("0:04", ((TextView) device.find("exo_duration")).getText().toString());
        // One second of device clock passes, so playback reaches 0:01.
        device.waitFor(1000);
        assertEquals("0:01", position.getText().toString());
        // The tap lands at the middle of the time bar of a 4 s video, seeking to about 2000 ms.
        // The tap's own wait of the double-tap timeout plus 50 ms lets playback run on past that,
        // so up to 2500 is allowed.
        device.tap("exo_progress", 0.5f, 0.5f);
        long at = VideoPlayerActivity.exoPlayer.getCurrentPosition();
        assertTrue("at " + at, at >= 2000 && at < 2500);
        assertEquals("0:02", position.getText().toString());
        assertTrue(VideoPlayerActivity.exoPlayer.isPlaying());
    }

    @Test
    public void tapsAndSwipesOnThePictureControlThePlayer() {
        // A single tap toggles the controller; tap waits out the double-tap timeout, so the next
        // tap is not taken as the second half of a double tap.
        device.tap("player_view", 0.5f, 0.4f);
        assertEquals(View.GONE, player.playerView.controller.getVisibility());
        device.tap("player_view", 0.5f, 0.4f);
        assertEquals(View.VISIBLE, player.playerView.controller.getVisibility());
        // play/pause shows what a double tap did
        device.doubleTap("player_view");
        assertFalse(VideoPlayerActivity.exoPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.controlsLayout.getVisibility());
        // The dump prints an ImageView's drawable resource name in brackets, which shows which
        // icon play/pause holds.
        assertTrue(device.screen().contains("#video_play_pause [video_play_btn]"));
        device.doubleTap("player_view");
        assertTrue(VideoPlayerActivity.exoPlayer.isPlaying());
        assertTrue(device.screen().contains("#video_play_pause [ic_pause]"));
        // up on the right half: louder, once the app may write settings
        device.swipe("player_view", "up", 0.8f, 0.6f);
        // The first swipe only leads to the write-settings request; answer(true) grants
        // WRITE_SETTINGS for the second swipe.
        assertTrue(device.news().contains("Allow write settings for swipe controls"));
        device.answer(true);
        AudioManager audio = device.app.getSystemService(AudioManager.class);
        // The volume starts from 1, so a rise can be seen, and staying under the maximum shows the
        // level was not pushed all the way up.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        device.swipe("player_view", "up", 0.8f, 0.6f);
        // by the swipe's length from the level at its start, not again on each move
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue("volume " + volume, volume > 1 && volume < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // up on the left half: brighter, by 0.01 a pixel
        device.swipe("player_view", "up", 0.2f, 0.6f);
        // The Device constructor sets brightness to 128, so the range checks a small rise from
        // there.
        int brightness = Settings.System.getInt(device.app.getContentResolver(), "screen_brightness", 0);
        assertTrue("brightness " + brightness, brightness > 128 && brightness < 135);
    }
}
