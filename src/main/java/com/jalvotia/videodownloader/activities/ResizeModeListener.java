/*
 * Click handler for the resize button of VideoPlayerActivity. Mode 0 applies resize mode 3 with
 * the "Full Screen" icon and toast, mode 1 applies 4 with "Zoom", and any other mode applies 0
 * with "Fit". Each click also calls U on the player, then swaps the button's listener for one
 * stored in the activity. The next click runs whatever listener that field holds.
 */
package com.jalvotia.videodownloader.activities;

import android.view.View;
import android.widget.Toast;

import com.jalvotia.video.player.music.player.hd.videos.R;

public final class ResizeModeListener implements View.OnClickListener {
    public final int mode;
    public final VideoPlayerActivity activity;

    public ResizeModeListener(VideoPlayerActivity videoPlayerActivity, int mode) {
        this.mode = mode;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (this.mode) {
            case 0:
                videoPlayerActivity.playerView.setResizeMode(3);
                VideoPlayerActivity.exoPlayer.U();
                videoPlayerActivity.resizeButton.setImageResource(R.drawable.fullscreen);
                Toast.makeText(videoPlayerActivity, "Full Screen", Toast.LENGTH_SHORT).show();
                // Replacing the listener is what moves the button on to another mode; without it,
                // every click would repeat this one.
                videoPlayerActivity.resizeButton.setOnClickListener(videoPlayerActivity.fullscreenClickListener);
                return;
            case 1:
                videoPlayerActivity.playerView.setResizeMode(4);
                VideoPlayerActivity.exoPlayer.U();
                videoPlayerActivity.resizeButton.setImageResource(R.drawable.zoom);
                Toast.makeText(videoPlayerActivity, "Zoom", Toast.LENGTH_SHORT).show();
                videoPlayerActivity.resizeButton.setOnClickListener(videoPlayerActivity.zoomClickListener);
                return;
            default:
                videoPlayerActivity.playerView.setResizeMode(0);
                VideoPlayerActivity.exoPlayer.U();
                videoPlayerActivity.resizeButton.setImageResource(R.drawable.fit);
                Toast.makeText(videoPlayerActivity, "Fit", Toast.LENGTH_SHORT).show();
                videoPlayerActivity.resizeButton.setOnClickListener(videoPlayerActivity.fitClickListener);
                return;
        }
    }
}
