/*
 * Player listener for VideoPlayerActivity. Errors are logged and reported with a toast. At the end
 * of playback it advances playlistPosition and, when a file exists at the new position, loads it
 * as a single-item list. It keeps its own position in playlistPosition, separate from the
 * currentIndex used by PlaybackCompletionListener.
 */
package com.jalvotia.videodownloader.activities;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.h1_2;
import com.google.android.exoplayer2.o2_2;
import com.google.common.collect.ImmutableList;

public final class PlayerErrorListener implements d2_2 {
    public final VideoPlayerActivity activity;

    public PlayerErrorListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void l(ExoPlaybackException exoPlaybackException) {
        Log.e("playerlog", "onPlayerError: " + exoPlaybackException);
        Toast.makeText(this.activity, "File Corrupted or Not Available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void z(int state) {
        // state 4: playback ended, play the next file in the list
        if (state == o2_2.STATE_ENDED) {
            VideoPlayerActivity videoPlayerActivity = this.activity;
            // The position is stored before the bounds check. After the last file it is left one
            // past the end, and it grows again with each further end state.
            int nextPosition = videoPlayerActivity.playlistPosition + 1;
            videoPlayerActivity.playlistPosition = nextPosition;
            if (videoPlayerActivity.mediaFiles != null && nextPosition < videoPlayerActivity.mediaFiles.size()) {
                o2_2 exoPlayer = VideoPlayerActivity.exoPlayer;
                String path = videoPlayerActivity.mediaFiles.get(videoPlayerActivity.playlistPosition).data;
                com.google.android.gms.internal.consent_sdk.c_2 itemBuilder = new com.google.android.gms.internal.consent_sdk.c_2();
                // A null path gives a null URI and skips Uri.parse.
                itemBuilder.b = path == null ? null : Uri.parse(path);
                h1_2 mediaItem = itemBuilder.a();
                exoPlayer.S(ImmutableList.of(mediaItem));
                VideoPlayerActivity.exoPlayer.b();
                VideoPlayerActivity.exoPlayer.d(true);
            }
        }
    }
}
