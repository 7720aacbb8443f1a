/*
 * Builds the coroutine block that copies a video's sound tracks into a new MPEG-4 file with
 * mp4parser. On success, the callback runs on the UI thread. On failure, the destination is
 * deleted, the controls come back and a toast shows. Cancellation is passed on untouched.
 */
package com.jalvotia.videodownloader.Utils

import android.util.Log
import android.view.View
import android.widget.Toast

import com.jalvotia.videodownloader.activities.ConversionDoneCallback
import com.jalvotia.videodownloader.activities.VideoToMp3Activity

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import org.mp4parser.boxes.iso14496.part12.FileTypeBox
import org.mp4parser.boxes.iso14496.part12.MovieBox
import org.mp4parser.boxes.iso14496.part12.TrackBox
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator

/**
 * The block startAudioExtraction launches on the IO dispatcher. It copies the audio track of the
 * video at sourcePath, sample for sample, into destinationFile: an MPEG-4 file holding that one
 * track (the framework has no MP3 encoder; the name the activity gives stays). The callback then
 * runs on the main thread, since it touches views. A job cancelled by onDestroy stops before it.
 */
fun performAudioExtractionCoroutine(
    sourcePath: String,
    destinationFile: File,
    activity: VideoToMp3Activity,
    callback: ConversionDoneCallback
): suspend CoroutineScope.() -> Unit = {
    try {
        val video = MovieCreator.build(sourcePath)
        val audio = Movie()
        // "soun" is the ISO base media handler type for sound, so only audio tracks are copied,
        // every one if there are several.
        video.tracks.filter { it.handler == "soun" }.forEach { audio.addTrack(it) }
        try {
            // With no sound track, require throws IllegalArgumentException, which the outer catch
            // treats as a failed conversion.
            require(audio.tracks.isNotEmpty()) { "No audio track in $sourcePath" }
            // ensureActive throws CancellationException if the job was cancelled, so no output is
            // built after onDestroy.
            ensureActive()
            val builder = object : DefaultMp4Builder() {
                // The brands Android's MediaMuxer gives an MPEG-4 file.
                override fun createFileTypeBox(movie: Movie) = FileTypeBox("mp42", 0, listOf("isom", "mp42"))
            }
            val file = builder.build(audio)
            // The track keeps the source's edit list (the encoder delay left out), but the builder
            // cuts the header durations to whole seconds: they become the edits' length.
            val moov = file.getBoxes(MovieBox::class.java)[0]
            val timescale = moov.movieHeaderBox.timescale
            moov.getBoxes(TrackBox::class.java).zip(audio.tracks).forEach { (box, track) ->
                if (track.edits.isNotEmpty()) {
                    // For example, edits of 2.0 and 0.25 at a movie timescale of 1000 give 2250.
                    box.trackHeaderBox.duration = Math.round(track.edits.sumOf { it.segmentDuration } * timescale)
                }
            }
            // The movie duration is the longest track's; the require above keeps this list from
            // being empty.
            moov.movieHeaderBox.duration = moov.getBoxes(TrackBox::class.java).maxOf { it.trackHeaderBox.duration }
            FileOutputStream(destinationFile).use { file.writeContainer(it.channel) }
        } finally {
            // The source tracks are closed whether the write succeeded or threw, releasing their
            // hold on the source file.
            video.tracks.forEach { it.close() }
        }
        // A second check, so a job cancelled during the write does not call back into a destroyed
        // activity.
        ensureActive()
        activity.runOnUiThread { callback.invoke() }
    } catch (e: CancellationException) {
        // Rethrown so cancellation ends the coroutine normally instead of counting as a failed
        // conversion.
        throw e
    } catch (e: Exception) {
        // A video without a readable audio track: nothing is saved and the controls come back.
        Log.e("AudioExtraction", "extraction failed", e)
        destinationFile.delete()
        activity.runOnUiThread {
            activity.convertingLayout.visibility = View.GONE
            activity.controlsLayout.visibility = View.VISIBLE
            Toast.makeText(activity, "Conversion failed", Toast.LENGTH_SHORT).show()
        }
    }
}
