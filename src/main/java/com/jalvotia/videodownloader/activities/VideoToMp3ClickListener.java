/*
 * Handles three buttons of the video-to-MP3 screen, chosen by mode: 0 starts a conversion after a
 * purchase or free-use check, 1 opens the system picker for a video, and any other value toggles
 * the preview player. Before converting or picking, a playing mediaPlayer is paused and its label
 * set to "Play". A conversion switches the layout after 100 ms through LayoutSwitchRunnable. It
 * then hands extraction a ConversionDoneCallback with the same sub-mode (1 for purchased, 0 for
 * counted use), which restores the controls when done.
 */
package com.jalvotia.videodownloader.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import io.paperdb.Paper;

public final class VideoToMp3ClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoToMp3Activity activity;

    public VideoToMp3ClickListener(VideoToMp3Activity videoToMp3Activity, int mode) {
        this.mode = mode;
        this.activity = videoToMp3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoToMp3Activity videoToMp3Activity = this.activity;
        switch (this.mode) {
            case 0:
                int defaultCode = VideoToMp3Activity.defaultCode;
                // The purchase flag lives in the "prefs" SharedPreferences; a missing key counts
                // as not purchased, which routes to the counted path.
                boolean purchased = videoToMp3Activity.getSharedPreferences("prefs", 0).getBoolean("purchase", false);
                Integer num = videoToMp3Activity.converterCount;
                if (purchased) {
                    Log.d("converter list count", "onCreate: " + videoToMp3Activity.converterCount);
                    MediaPlayer mediaPlayer = videoToMp3Activity.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        videoToMp3Activity.playPauseText.setText("Play");
                    }
                    new Handler().postDelayed(new LayoutSwitchRunnable(videoToMp3Activity, 1), 100L);
                    // Purchased users skip the count check entirely, so converterCount may be null
                    // here and is only logged.
                    UtilsFunctionKt.startAudioExtraction(videoToMp3Activity, videoToMp3Activity.videoPath, videoToMp3Activity.outputFile, new ConversionDoneCallback(videoToMp3Activity, 1));
                    break;
                } else if (num != null) {
                    // Non-premium users may convert only a limited number of files
                    if (num.intValue() < 3) {
                        Log.d("converter list count", "onCreate: " + videoToMp3Activity.converterCount);
                        MediaPlayer mediaPlayer2 = videoToMp3Activity.mediaPlayer;
                        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                            mediaPlayer2.pause();
                            videoToMp3Activity.playPauseText.setText("Play");
                        }
                        new Handler().postDelayed(new LayoutSwitchRunnable(videoToMp3Activity, 0), 100L);
                        UtilsFunctionKt.startAudioExtraction(videoToMp3Activity, videoToMp3Activity.videoPath, videoToMp3Activity.outputFile, new ConversionDoneCallback(videoToMp3Activity, 0));
                        break;
                    } else {
                        // purchaseFlag is set before InAppScreen starts and the toast shows, with
                        // the isfrommain extra set to true.
                        MyApplication.purchaseFlag = Boolean.TRUE;
                        videoToMp3Activity.startActivity(new Intent(videoToMp3Activity.getApplicationContext(), (Class<?>) InAppScreen.class).putExtra("isfrommain", true));
                        Toast.makeText(videoToMp3Activity, "Limit Reached", 0).show();
                        break;
                    }
                } else {
                    // A null count only stores 0 under "mp3ConverterCount" in Paper and starts
                    // nothing, so this tap does not convert.
                    Paper.book().write("mp3ConverterCount", 0);
                    break;
                }
            case 1:
                MediaPlayer mediaPlayer3 = videoToMp3Activity.mediaPlayer;
                if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                    mediaPlayer3.pause();
                    videoToMp3Activity.playPauseText.setText("Play");
                }
                Intent intentAddCategory = new Intent("android.intent.action.GET_CONTENT").setType("video/*").addCategory("android.intent.category.OPENABLE");
                // The picked video comes back through onActivityResult with request code 355, so
                // the activity's handler must check that same code.
                videoToMp3Activity.startActivityForResult(intentAddCategory, 355);
                break;
            default:
                int toggleDefaultCode = VideoToMp3Activity.defaultCode;
                // MusicService is stopped on every toggle, even when mediaPlayer is null and
                // nothing else changes.
                MusicService.stopMusic(videoToMp3Activity.getApplicationContext());
                MediaPlayer mediaPlayer4 = videoToMp3Activity.mediaPlayer;
                if (mediaPlayer4 != null) {
                    // The label names the next action: after pausing it reads "Play", after
                    // starting it reads "Pause".
                    if (mediaPlayer4.isPlaying()) {
                        mediaPlayer4.pause();
                        videoToMp3Activity.playPauseText.setText("Play");
                        break;
                    } else {
                        mediaPlayer4.start();
                        videoToMp3Activity.playPauseText.setText("Pause");
                        break;
                    }
                }
                break;
        }
    }
}
