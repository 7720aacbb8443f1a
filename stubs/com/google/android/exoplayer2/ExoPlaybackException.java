// Stand-in for ExoPlayer's ExoPlaybackException: a media item could not be played.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
