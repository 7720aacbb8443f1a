package com.jalvotia.videodownloader.activities;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

/**
 * Type 0 only clears dialogShown. Any other type is a progress updater that keeps posting itself
 * again while its screen lives.
 */
public final class MusicProgressRunnable implements Runnable {
    // Selects which task this runnable performs.
    public final int type;
    public final MusicPlayerActivity musicActivity;

    public MusicProgressRunnable(MusicPlayerActivity musicPlayerActivity, int type) {
        this.type = type;
        this.musicActivity = musicPlayerActivity;
    }

    @Override
    public final void run() {
        MusicPlayerActivity musicPlayerActivity = this.musicActivity;
        switch (type) {
            case 0:
                UtilsFunctionKt.dialogShown = false;
                return;
            default:
                // The loop reposts itself every 100 ms through a new Handler on the current
                // thread's looper, whether or not the service is bound, until the screen is
                // destroyed.
                if (MusicPlayerActivity.musicService != null) {
                    try {
                        ProgressBar seekBar = MusicPlayerActivity.seekBar;
                        MediaPlayer mediaPlayer = MusicService.mediaPlayer;
                        // With no player, both the bar and the time text show position 0.
                        seekBar.setProgress(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);

                        TextView currentTimeView = musicPlayerActivity.currentTimeView;
                        StringBuilder append = new StringBuilder().append("");
                        MediaPlayer currentPlayer = MusicService.mediaPlayer;
                        currentTimeView.setText(MusicPlayerActivity.formatDuration(append.append(currentPlayer != null ? currentPlayer.getCurrentPosition() : 0).toString()));

                        if (MusicService.isMediaPlaying()) {
                            MusicPlayerActivity.pausePlayButton.setImageResource(R.drawable.pause_music);
                        } else {
                            MusicPlayerActivity.pausePlayButton.setImageResource(R.drawable.play_music);
                        }
                    } catch (Exception e) {
                        // Errors are printed and swallowed, so one failing update does not stop
                        // the loop.
                        e.printStackTrace();
                    }
                }
                // Refresh the progress again shortly.
                if (!musicPlayerActivity.isDestroyed()) {
                    new Handler().postDelayed(this, 100L);
                }
                return;
        }
    }
}
