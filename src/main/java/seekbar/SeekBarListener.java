/*
 * Turns the user's drags on the seek bar into seekTo calls on the shared static player and ignores
 * changes made by code. Touch start and stop need no handling, because each step of a drag already
 * seeks.
 */
package seekbar;

import android.widget.SeekBar;

import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;

/**
 * The music player's seek bar. A drag by the user moves the playing song to the dragged position
 * (the bar's max is the song's duration in ms); updates from the progress loop are not user moves.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicPlayerActivity activity;

    public SeekBarListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no player yet, a drag moves only the bar; progress passes through unchanged as
        // milliseconds, so 90000 seeks to 1:30.
        if (fromUser && MusicService.mediaPlayer != null) {
            MusicService.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
