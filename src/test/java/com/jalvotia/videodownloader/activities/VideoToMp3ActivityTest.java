/*
 * Exercises the Video to MP3 screen through a Device. setUp clears a static ad counter, copies the
 * test media, starts MainActivity and opens its MP3 tab. The helpers then open VideoToMp3Activity,
 * answer its picker with a video and press Convert. Conversions are counted in the Paper book
 * under mp3ConverterCount and written to Download/VideoPlayerAllFormats in external storage, where
 * the tests read the output back with mp4parser. The counter and a purchase flag in the "prefs"
 * preferences decide whether Convert converts or opens InAppScreen.
 */
package com.jalvotia.videodownloader.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Edit;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import host.Device;
import io.paperdb.Paper;

/** Video to MP3: the first-use step, a conversion that saves the video's audio, the free limit and the purchase screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class VideoToMp3ActivityTest {
    private Device device;
    private File external;
    /**
     * The folder conversions are written to; the tests list it to see which files were saved.
     */
    private File converted;

    @Before
    public void setUp() {
        // A static field keeps its value from earlier tests, so it is set back before each one.
        UtilsFunctionKt.skippedAdCount = 0;
        external = Device.copyTestMedia();
        converted = new File(external, "Download/VideoPlayerAllFormats");
        device = new Device();
        device.start(device.intentFor("MainActivity"));
        device.tap("nav_mp3");
    }

    /** Opens the converter from the MP3 tab, picks the video and presses Convert. */
    private void convert(String video) {
        // convert does not wait for the conversion to finish; callers wait or check straight
        // after.
        device.tap("addNewFile");
        assertTrue(device.top() instanceof VideoToMp3Activity);
        device.pick(video);
        device.tap("convert");
    }

    private void convertAndClose(String video) {
        convert(video);
        // waitUntil gives up quietly after its tries; if the dialog never came, the following tap
        // throws because Close is not found.
        device.waitUntil(() -> device.texts("alertTitle").contains("Converted To MP3"));
        device.tap("Close");
    }

    private static Track audio(File file) throws Exception {
        // Takes the first track whose handler is "soun"; orElseThrow throws NoSuchElementException
        // for a file without sound.
        return MovieCreator.build(file.getPath()).getTracks().stream()
                .filter(t -> t.getHandler().equals("soun")).findFirst().orElseThrow();
    }

    @Test
    public void thePickedVideoPreviewsAndTheArrowCloses() {
        device.tap("addNewFile");
        // Before a pick, the label shows that no video is chosen.
        assertEquals(List.of("No video selected"), device.texts("noFileSelected"));
        device.pick("Movies/beach.mp4");
        VideoToMp3Activity converter = (VideoToMp3Activity) device.top();
        device.tap("play");
        assertEquals(List.of("Pause"), device.texts("playpausebtn"));
        assertTrue(converter.mediaPlayer.isPlaying());
        device.tap("play");
        assertEquals(List.of("Play"), device.texts("playpausebtn"));
        assertFalse(converter.mediaPlayer.isPlaying());
        device.tap("pick");
        device.pick("Movies/Trips/river.mp4");
        assertTrue(converter.videoPath.endsWith("river.mp4"));
        // imageView2 closes the converter, back to MainActivity, and its MediaPlayer ends in the
        // END state.
        device.tap("imageView2");
        assertTrue(device.top() instanceof MainActivity);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(converter.mediaPlayer).getState());
    }

    @Test
    public void aPickWithNoFilePathOffersNoConversion() {
        // consent settled by an earlier start, as the first pick's own branch needs
        device.app.getSharedPreferences("consent_sdk", 0).edit().putInt("consent_status", 1).commit();
        device.tap("addNewFile");
        VideoToMp3Activity converter = (VideoToMp3Activity) device.top();
        // a provider that gives no data column, first as the first pick, then after a pick that has one
        Intent shared = new Intent().setData(FileProvider.b(device.app, new File(external, "Movies/beach.mp4")));
        // The result goes straight to the converter with the provider URI, not through
        // Device.pick, which would hand over a media store URI.
        shadowOf(converter).callOnActivityResult(355, Activity.RESULT_OK, shared);
        assertEquals(View.GONE, converter.convertCard.getVisibility());
        device.tap("pick");
        device.pick("Movies/Trips/river.mp4");
        assertTrue(device.find("convert").isShown());
        shadowOf(converter).callOnActivityResult(355, Activity.RESULT_OK, shared);
        assertEquals(View.GONE, converter.convertCard.getVisibility());
    }

    @Test
    public void theFirstPressOnlyCountsThenAConversionSavesTheVideosAudio() throws Exception {
        convert("Movies/beach.mp4");
        // The first press leaves the counter at 0 and writes nothing; back then closes the
        // converter.
        assertEquals(0, (int) Paper.book().<Integer>read("mp3ConverterCount"));
        assertFalse(converted.exists() && converted.list().length > 0);
        device.back();

        convertAndClose("Movies/beach.mp4");
        assertEquals(1, (int) Paper.book().<Integer>read("mp3ConverterCount"));
        assertTrue(device.top() instanceof MainActivity);
        // The list shows the new file's name and a duration of 0:04.
        assertEquals(List.of("Converted1.mp3"), device.texts("title_video"));
        assertEquals(List.of("0:04"), device.texts("time"));
        // the same audio samples, played for as long as the video's audio track
        Track in = audio(new File(external, "Movies/beach.mp4"));
        Track out = audio(new File(converted, "Converted1.mp3"));
        // Sample counts must match, then each sample's bytes, then the total edit duration within
        // 0.001.
        assertEquals(in.getSamples().size(), out.getSamples().size());
        for (int i = 0; i < in.getSamples().size(); i++) {
            assertEquals(in.getSamples().get(i).asByteBuffer(), out.getSamples().get(i).asByteBuffer());
        }
        assertEquals(in.getEdits().stream().mapToDouble(Edit::getSegmentDuration).sum(),
                out.getEdits().stream().mapToDouble(Edit::getSegmentDuration).sum(), 0.001);
    }

    @Test
    public void conversionsGoOnUpToTheFreeLimit() {
        // The counter starts at 1, yet the first file is still Converted1.mp3, so file names do
        // not follow the counter.
        Paper.book().write("mp3ConverterCount", 1);
        convertAndClose("Movies/beach.mp4");
        // the next file takes the next number
        convertAndClose("Movies/Trips/river.mp4");
        // The list shows the newer file first.
        assertEquals(List.of("Converted2.mp3", "Converted1.mp3"), device.texts("title_video"));
        assertEquals(3, (int) Paper.book().<Integer>read("mp3ConverterCount"));
        // With the counter at 3, the press shows a toast and opens InAppScreen with isfrommain
        // set, and no third file appears.
        convert("Movies/beach.mp4");
        assertEquals("Limit Reached", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof InAppScreen);
        assertTrue(device.top().getIntent().getBooleanExtra("isfrommain", false));
        String[] files = converted.list();
        // File.list gives no set order, so the names are sorted before the comparison.
        java.util.Arrays.sort(files);
        assertArrayEquals(new String[]{"Converted1.mp3", "Converted2.mp3"}, files);
    }

    @Test
    public void onlyAPurchaseLiftsTheLimit() {
        Paper.book().write("mp3ConverterCount", 3);
        // Only the purchase flag differs from the limit case; the counter at 3 still rises to 4.
        device.app.getSharedPreferences("prefs", 0).edit().putBoolean("purchase", true).commit();
        convertAndClose("Movies/Trips/river.mp4");
        assertEquals(List.of("Converted1.mp3"), device.texts("title_video"));
        assertEquals(4, (int) Paper.book().<Integer>read("mp3ConverterCount"));
    }

    @Test
    public void aVideoWithoutSoundSavesNothing() throws Exception {
        Movie silent = new Movie();
        // Only beach.mp4's video track is copied into the new movie, so the file has no sound
        // track.
        silent.addTrack(MovieCreator.build(new File(external, "Movies/beach.mp4").getPath()).getTracks().stream()
                .filter(t -> t.getHandler().equals("vide")).findFirst().orElseThrow());
        // try-with-resources closes the stream after the container is written.
        try (FileOutputStream out = new FileOutputStream(new File(external, "Movies/silent.mp4"))) {
            new DefaultMp4Builder().build(silent).writeContainer(out.getChannel());
        }
        Paper.book().write("mp3ConverterCount", 0);
        convert("Movies/silent.mp4");
        device.waitUntil(() -> "Conversion failed".equals(ShadowToast.getTextOfLatestToast()));
        // The assert repeats the condition because waitUntil returns without failing when the
        // toast never comes.
        assertEquals("Conversion failed", ShadowToast.getTextOfLatestToast());
        assertTrue(device.find("convert").isShown());
        assertEquals(0, converted.list().length);
    }
}
