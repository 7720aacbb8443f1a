// Stand-in for ExoPlayer's PlaybackParameters: the playback speed.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        if (speed <= 0) {
            throw new IllegalArgumentException("speed must be greater than zero");
        }
        this.speed = speed;
    }
}
