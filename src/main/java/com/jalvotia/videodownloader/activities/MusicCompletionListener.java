/*
 * Moves playback on when a track ends and refreshes the media notification for the current item.
 * While MyApplication.purchaseChecked is false, a completion only sets it to true and skips
 * playNext; later completions call MusicService.playNext. The notification then takes the title at
 * PlaybackState.currentIndex and shows a pause icon while MusicService.playing is true, otherwise
 * a play icon.
 */
package com.jalvotia.videodownloader.activities;

import android.media.MediaPlayer;
import android.util.Log;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.PlaybackState;

import java.util.ArrayList;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicService musicService;

    public MusicCompletionListener(MusicService musicService) {
        this.musicService = musicService;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Log.e("completelog", "onCompletion");
        if (MyApplication.purchaseChecked) {
            Log.e("completelog", "onCompletion true");
            MusicService.playNext();
        } else {
            MyApplication.purchaseChecked = true;
        }
        Log.d("Next Audio Played", "Next: ");
        ArrayList<MediaFiles> playlist = MusicPlayerActivity.playlist;
        // The index is compared to the last valid position, so an index past the end of the list
        // skips the notification.
        if (playlist != null && PlaybackState.currentIndex <= playlist.size() - 1) {
            String title = MusicPlayerActivity.playlist.get(PlaybackState.currentIndex).title;
            this.musicService.showNotification(MusicService.playing ? R.drawable.ic_pause : R.drawable.video_play_btn, title);
        }
    }
}
