/*
 * Surface callback for the video preview: once the surface exists, it attaches the activity's
 * MediaPlayer to it and calls start then pause, which leaves the player paused. Both index values
 * follow this path, and size changes and destruction are ignored.
 */
package com.jalvotia.videodownloader.activities;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public final class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    public final int index;
    public final VideoToMp3Activity activity;

    public PlayerSurfaceCallback(VideoToMp3Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        switch (index) {
            case 0: {
                // The player is read from the activity when the surface is created, not when the
                // callback was added; if it is still null, the surface is left without a display.
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                    activity.mediaPlayer.start();
                    activity.mediaPlayer.pause();
                }
                return;
            }
            default: {
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                    activity.mediaPlayer.start();
                    activity.mediaPlayer.pause();
                }
                return;
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }
}
