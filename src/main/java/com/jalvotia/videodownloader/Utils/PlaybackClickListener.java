/*
 * Click handler for player controls. Action 1 toggles play and pause, 2 skips to the next track, 0
 * does nothing, and any other value goes to the previous track. After the service call, the player
 * screen's animation is paused while media plays and played otherwise.
 */
package com.jalvotia.videodownloader.Utils;

import android.view.View;

import com.jalvotia.videodownloader.activities.MusicPlayerActivity;
import com.jalvotia.videodownloader.activities.MusicService;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int action;

    public PlaybackClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                break;
            case 1: {
                MusicService.togglePlayPause();
                // Leaves the animation alone when the current index is past the playlist's end;
                // with three tracks, index 3 satisfies 3 > 2 and returns.
                if (PlaybackState.currentIndex > MusicPlayerActivity.playlist.size() - 1)
                    return;

                if (MusicService.isMediaPlaying())
                    MusicPlayerActivity.playAnimation.pause();
                else
                    MusicPlayerActivity.playAnimation.play();
                break;
            }
            case 2: {
                MusicService.playNext();
                // The null check comes first, so size() is only read on an existing playlist.
                if (MusicPlayerActivity.playlist == null || PlaybackState.currentIndex > MusicPlayerActivity.playlist.size() - 1)
                    return;

                if (MusicService.isMediaPlaying())
                    MusicPlayerActivity.playAnimation.pause();
                else
                    MusicPlayerActivity.playAnimation.play();
                break;
            }
            default: {
                MusicService.playPrevious();
                if (MusicService.isMediaPlaying())
                    MusicPlayerActivity.playAnimation.pause();
                else
                    MusicPlayerActivity.playAnimation.play();
                break;
            }
        }
    }
}
