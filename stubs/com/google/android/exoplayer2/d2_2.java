// Stand-in for ExoPlayer's Player.Listener: z = onPlaybackStateChanged (1 idle, 2 buffering,
// 3 ready, 4 ended), l = onPlayerError, and onPlayWhenReadyChanged.
package com.google.android.exoplayer2;

public interface d2_2 {
    default void z(int state) {
    }

    default void l(ExoPlaybackException error) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady) {
    }
}
