package com.jalvotia.videodownloader.activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.OnSwipeTouchListener;

/**
 * Touch handler for the player. It reads and writes VideoPlayerActivity fields directly.
 */
public final class SwipeControlListener extends OnSwipeTouchListener {

    public final VideoPlayerActivity activity;

    public SwipeControlListener(VideoPlayerActivity videoPlayerActivity, Context context) {
        super(context);
        this.activity = videoPlayerActivity;
    }

    @Override // com.jalvotia.videodownloader.Models.OnSwipeTouchListener
    public final void onDoubleTapAction() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // controlsVisible must change together with controlsLayout, since the next double tap
        // decides only by the flag.
        if (videoPlayerActivity.controlsVisible) {
            VideoPlayerActivity.exoPlayer.d(true);
            this.activity.controlsLayout.setVisibility(View.GONE);
            this.activity.controlsVisible = false;
            return;
        }
        VideoPlayerActivity.exoPlayer.d(false);
        this.activity.controlsLayout.setVisibility(View.VISIBLE);
        this.activity.controlsVisible = true;
    }

    @Override // com.jalvotia.videodownloader.Models.OnSwipeTouchListener
    public final void onSingleTapAction() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // controllerShown tracks the player controller separately from controlsLayout. Any single
        // tap also hides controlsLayout.
        if (videoPlayerActivity.controllerShown) {
            videoPlayerActivity.playerView.f(videoPlayerActivity.playerView.e());
            this.activity.controllerShown = false;
        } else {
            i6.k_2 controller = videoPlayerActivity.playerView.z;
            if (controller != null) {
                controller.b();
            }
            this.activity.controllerShown = true;
        }
        if (this.activity.controlsLayout.getVisibility() == View.VISIBLE) {
            this.activity.controlsLayout.setVisibility(View.GONE);
        }
    }

    @Override // com.jalvotia.videodownloader.Models.OnSwipeTouchListener, android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // ACTION_DOWN picks the gesture by screen half, for example splitting at 540 on a
        // 1080-wide screen. A touch exactly on the split sets neither flag and keeps the previous
        // choice.
        if (action == MotionEvent.ACTION_DOWN) {
            PlayerView playerView = videoPlayerActivity.playerView;
            playerView.f(playerView.e());
            // left half of the screen controls brightness, right half controls volume
            if (motionEvent.getX() < this.activity.screenWidth / 2) {
                this.activity.brightnessGesture = true;
                this.activity.volumeGesture = false;
            } else if (motionEvent.getX() > this.activity.screenWidth / 2) {
                this.activity.brightnessGesture = false;
                this.activity.volumeGesture = true;
            }
            // The start point, brightness and volume are the reference for the deltas computed on
            // every later move.
            this.activity.touchStartX = motionEvent.getX();
            this.activity.touchStartY = motionEvent.getY();
            videoPlayerActivity.brightness = Settings.System.getInt(videoPlayerActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, videoPlayerActivity.brightness);
            // Stream 3 is STREAM_MUSIC.
            videoPlayerActivity.initialVolume = videoPlayerActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else if (action == MotionEvent.ACTION_UP) {
            // ACTION_UP hides all brightness and volume overlays.
            videoPlayerActivity.volumeInfoLayout.setVisibility(View.GONE);
            this.activity.brightnessOverlay.setVisibility(View.GONE);
            this.activity.volumeOverlay.setVisibility(View.GONE);
            this.activity.brightnessInfoLayout.setVisibility(View.GONE);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Deltas are rounded up to whole pixels. A move acts only when vertical travel exceeds
            // 100 and outweighs horizontal travel, so horizontal swipes and small jitters are
            // ignored.
            videoPlayerActivity.deltaX = (long) Math.ceil(motionEvent.getX() - videoPlayerActivity.touchStartX);
            videoPlayerActivity.deltaY = (long) Math.ceil(motionEvent.getY() - videoPlayerActivity.touchStartY);
            if (Math.abs(videoPlayerActivity.deltaY) > 100 && Math.abs(videoPlayerActivity.deltaY) > Math.abs(videoPlayerActivity.deltaX)) {
                // Writing system brightness needs the write-settings permission. Without it, the
                // first qualifying move of a touch shows the toast and opens the settings page.
                if (Settings.System.canWrite(this.activity.getApplicationContext())) {
                    if (videoPlayerActivity.brightnessGesture) {
                        videoPlayerActivity.contentResolver = videoPlayerActivity.getContentResolver();
                        this.activity.window = videoPlayerActivity.getWindow();
                        // Brightness mode 0 is manual, so the value written below is not
                        // overridden by automatic brightness.
                        Settings.System.putInt(videoPlayerActivity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                        // Swiping up (negative deltaY) raises the brightness at touch start by 0.01
                        // per pixel, clamped to 1..250. For example, 128 with deltaY -300 gives 131.
                        int newBrightness = (int) (videoPlayerActivity.brightness - videoPlayerActivity.deltaY * 0.01d);
                        if (newBrightness > 250) {
                            newBrightness = 250;
                        } else if (newBrightness < 1) {
                            newBrightness = 1;
                        }
                        // Percentage is taken against 250 and rounded up: 131 gives ceil(52.4) =
                        // 53%.
                        double brightnessPercent = Math.ceil(newBrightness / 250.0d * 100.0d);
                        this.activity.brightnessOverlay.setVisibility(View.VISIBLE);
                        this.activity.brightnessInfoLayout.setVisibility(View.VISIBLE);
                        this.activity.brightnessBar.setProgress((int) brightnessPercent);
                        // A value of exactly 30 or 80 matches no branch, so the icon keeps its
                        // previous image.
                        if (brightnessPercent < 30.0d) {
                            this.activity.brightnessIcon.setImageResource(R.drawable.ic_brightness_low);
                        } else if (brightnessPercent > 30.0d && brightnessPercent < 80.0d) {
                            this.activity.brightnessIcon.setImageResource(R.drawable.ic_brightness_moderate);
                        } else if (brightnessPercent > 80.0d) {
                            this.activity.brightnessIcon.setImageResource(R.drawable.ic_brightness);
                        }
                        this.activity.brightnessText.setText(" " + ((int) brightnessPercent) + "%");
                        Settings.System.putInt(videoPlayerActivity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, newBrightness);
                        WindowManager.LayoutParams attributes = videoPlayerActivity.window.getAttributes();
                        // The window is set from the new value divided by 255.
                        attributes.screenBrightness = newBrightness / 255.0f;
                        videoPlayerActivity.window.setAttributes(attributes);
                    } else if (videoPlayerActivity.volumeGesture) {
                        videoPlayerActivity.volumeOverlay.setVisibility(View.VISIBLE);
                        int streamMaxVolume = videoPlayerActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        double swipeDistance = videoPlayerActivity.deltaY;
                        double maxVolume = streamMaxVolume;
                        // The change scales max volume by swipe distance over (2 ×
                        // volumeSensitivity − 0.01). With max 15, sensitivity 500 and deltaY -300,
                        // that is about -4.5, truncated to -4, so 7 becomes 11.
                        double volumeChange = maxVolume / (videoPlayerActivity.volumeSensitivity * 2 - 0.01d) * swipeDistance;
                        int newVolume = videoPlayerActivity.initialVolume - ((int) volumeChange);
                        // Above max, the level stays at max. Below 1, including negatives, it
                        // becomes 0 (muted).
                        if (newVolume <= streamMaxVolume) {
                            if (newVolume < 1) {
                                streamMaxVolume = 0;
                            } else {
                                streamMaxVolume = newVolume;
                            }
                        }
                        // Flag 8 is FLAG_REMOVE_SOUND_AND_VIBRATE.
                        videoPlayerActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                        // For example, 11 of 15 gives ceil(73.3) = 74%.
                        double volumePercent = Math.ceil(streamMaxVolume / maxVolume * 100.0d);
                        this.activity.volumeText.setText(" " + ((int) volumePercent) + "%");
                        // Below 1%, "Off" replaces the percentage text.
                        if (volumePercent < 1.0d) {
                            this.activity.volumeIcon.setImageResource(R.drawable.mute);
                            this.activity.volumeText.setVisibility(View.VISIBLE);
                            this.activity.volumeText.setText("Off");
                        } else if (volumePercent >= 1.0d) {
                            this.activity.volumeIcon.setImageResource(R.drawable.un_mute);
                            this.activity.volumeText.setVisibility(View.VISIBLE);
                        }
                        this.activity.volumeInfoLayout.setVisibility(View.VISIBLE);
                        this.activity.volumeBar.setProgress((int) volumePercent);
                    }
                } else if (videoPlayerActivity.brightnessGesture || videoPlayerActivity.volumeGesture) {
                    videoPlayerActivity.brightnessGesture = videoPlayerActivity.volumeGesture = false;
                    Log.d("swipe controls", "onTouch: swipe controls");
                    Toast.makeText(this.activity.getApplicationContext(), "Allow write settings for swipe controls", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    // The "package:" URI opens the write-settings page for this app only. Request
                    // code 111 identifies its result.
                    intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                    if (intent.resolveActivity(this.activity.getPackageManager()) == null) {
                        Toast.makeText(this.activity, "Service not available.", Toast.LENGTH_SHORT).show();
                    } else {
                        this.activity.startActivityForResult(intent, 111);
                    }
                }
            }
        }
        // Every event also reaches the scale and gesture detectors, so pinches and taps are
        // detected after the handling above.
        this.activity.scaleDetector.onTouchEvent(motionEvent);
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
