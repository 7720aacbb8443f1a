/*
 * setUp copies the test media and sets modified times: mountain.mp4 now, beach.mp4 a minute older
 * and river.mp4 two minutes older. It then starts MainActivity and waits for titles, so the rows
 * come newest first. option opens the first row's sheet and taps an item. Each test then checks
 * toasts, files on disk, the rows shown, the intents sent out or the playlists Paper stores.
 */
package com.jalvotia.videodownloader.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.android.providers.media.MediaProvider;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import host.Device;
import io.paperdb.Paper;

/** A video's options sheet on the videos page: play, rename, delete, share, properties, add to playlist. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PlaybackStateTest {
    private Device device;
    private File trips;

    @Before
    public void setUp() {
        // The static count is reset so that no earlier test's value carries over.
        UtilsFunctionKt.skippedAdCount = 0;
        File movies = new File(Device.copyTestMedia(), "Movies");
        trips = new File(movies, "Trips");
        // One shared time keeps the gaps exact, which fixes the row order as mountain, beach,
        // river.
        long now = System.currentTimeMillis();
        new File(trips, "mountain.mp4").setLastModified(now);
        new File(movies, "beach.mp4").setLastModified(now - 60_000);
        new File(trips, "river.mp4").setLastModified(now - 120_000);
        device = new Device();
        device.start(device.intentFor("MainActivity"));
        // Loading happens in the background, so the test waits until at least one title shows.
        device.waitUntil(() -> !device.texts("title_video").isEmpty());
    }

    /** Opens the options of the first row (mountain.mp4) and taps one. */
    private void option(String name) {
        device.tap("option_btn");
        // This confirms that the sheet belongs to the first row.
        assertEquals(List.of("mountain.mp4"), device.texts("sheet_title"));
        device.tap(name);
    }

    @Test
    public void playOpensThePlayerAtThatVideo() {
        option("Play");
        assertTrue(device.top() instanceof VideoPlayerActivity);
        assertEquals(List.of("mountain.mp4"), device.texts("video_title"));
    }

    @Test
    public void renameRenamesTheFileAndItsRowButNotToAnEmptyOrTakenName() {
        option("Rename");
        device.type("mountain", "peak");
        device.tap("OK");
        assertEquals("File name changed", ShadowToast.getTextOfLatestToast());
        // The file on disk is renamed as well as the row.
        assertTrue(new File(trips, "peak.mp4").exists());
        assertFalse(new File(trips, "mountain.mp4").exists());
        assertEquals("peak.mp4", device.texts("title_video").get(0));

        // neither an empty name nor one another file has
        for (String name : List.of("", "river")) {
            device.tap("option_btn");
            device.tap("Rename");
            device.type("peak", name);
            device.tap("OK");
            // Both are refused with the same toast, and the file and its row stay as they were.
            assertEquals("Can't rename this file", ShadowToast.getTextOfLatestToast());
            assertTrue(new File(trips, "peak.mp4").exists());
            assertEquals(25069, new File(trips, "river.mp4").length());
            assertEquals("peak.mp4", device.texts("title_video").get(0));
        }
    }

    @Test
    public void aNameWithNoDotIsOfferedWholeForRenaming() throws Exception {
        File movies = trips.getParentFile();
        // A copy named "mp4", with no dot, is dated a minute ahead so that it becomes the first
        // row.
        Files.copy(new File(movies, "beach.mp4").toPath(), new File(movies, "mp4").toPath());
        new File(movies, "mp4").setLastModified(System.currentTimeMillis() + 60_000);
        // Pull-to-refresh reloads the list, which then has four rows.
        device.swipe("swipe_refresh_videos", "down", 0.5f, 0.2f);
        device.waitUntil(() -> device.texts("title_video").size() == 4);
        device.tap("option_btn");
        device.tap("Rename");
        // The whole name "mp4" is in the field, and the new name gets no extension added.
        device.type("mp4", "clip");
        device.tap("OK");
        assertTrue(new File(movies, "clip").exists());
    }

    @Test
    public void aFileGoneFromTheDeviceOffersNoOptions() {
        // The file is removed before the sheet is asked for, so the row points at nothing.
        assertTrue(new File(trips, "mountain.mp4").delete());
        device.tap("option_btn");
        assertEquals("File may be corrupted", ShadowToast.getTextOfLatestToast());
        assertTrue(device.texts("sheet_title").isEmpty());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndItsRow() {
        option("Delete");
        assertEquals(List.of("Do you want to delete this video"), device.texts("message"));
        device.tap("Cancel");
        assertTrue(new File(trips, "mountain.mp4").exists());
        device.tap("option_btn");
        device.tap("Delete");
        // button1 is the platform dialog's positive button.
        device.tap("button1");
        assertFalse(new File(trips, "mountain.mp4").exists());
        // The other rows keep their order.
        assertEquals(List.of("beach.mp4", "river.mp4"), device.texts("title_video"));
    }

    /** A media store that refuses changes, as for a file that another app owns. */
    public static class RefusingMediaProvider extends MediaProvider {
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new SecurityException("not the owner");
        }
    }

    @Test
    public void aDeleteTheMediaStoreRefusesKeepsTheFileAndItsRow() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // Created under the "media" authority, this provider is the one the app reaches for media
        // URIs in this test.
        Robolectric.buildContentProvider(RefusingMediaProvider.class).create(info);
        option("Delete");
        device.tap("button1");
        assertEquals("can't deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(trips, "mountain.mp4").exists());
        // All three rows remain, in the same order.
        assertEquals(List.of("mountain.mp4", "beach.mp4", "river.mp4"), device.texts("title_video"));
    }

    @Test
    public void shareHandsTheFileToAChosenApp() throws Exception {
        option("Share");
        Intent chooser = device.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The content URI reads back exactly as many bytes as the file holds.
        try (InputStream in = device.app.getContentResolver().openInputStream(uri)) {
            assertEquals(new File(trips, "mountain.mp4").length(), in.readAllBytes().length);
        }
    }

    @Test
    public void propertiesShowTheFile() {
        option("Properties");
        String message = device.texts("message").get(0);
        assertTrue(message, message.startsWith("File: mountain.mp4\n\nPath: " + trips.getPath()));
        assertTrue(message, message.endsWith("Size: 15.76 kB\n\nLength: 0:03\n\nFormat: mp4\n\nResolution: 96x72"));
    }

    @Test
    public void aVideoGoesIntoANewPlaylistOnlyOnce() {
        option("Add to playlist");
        // With no playlist yet, the dialog offers to create one.
        assertEquals(List.of("No playlist yet"), device.texts("noPlaylistDialog"));
        device.tap("New playlist");
        device.type("playlist_name_input", "Trips");
        device.tap("Create");
        // Creating the playlist also adds the video to it.
        assertEquals("Added to playlist", ShadowToast.getTextOfLatestToast());

        option("Add to playlist");
        device.tap("Trips");
        // A second add of the same video is refused.
        assertEquals("Already in this playlist", ShadowToast.getTextOfLatestToast());
        // Paper stores each playlist under its name as a list of MediaFiles, and this one holds
        // the video once.
        List<MediaFiles> items = Paper.book().read("Trips");
        assertEquals(1, items.size());
        assertEquals("mountain.mp4", items.get(0).displayName);
    }
}
