// Stand-in for ExoPlayer's PlayerControlView (PlayerView.controller): the controller area over the video,
// hidden until shown; shown for a time it hides itself after that time, counted again from the end of
// each touch on it. While shown, the layout inflated into it shows the player's time in
// its exo_position and exo_duration texts and its exo_progress bar, which seeks the player when dragged.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.o2_2;

import java.util.Locale;

public class PlayerControlView extends FrameLayout implements d2_2, SeekBar.OnSeekBarChangeListener {
    private final Runnable hideAction = this::hide;
    private final Runnable updateAction = this::updateProgress;
    private int timeoutMs;
    private o2_2 player;
    private boolean scrubbing;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    /**
     * No control layout is inflated here, unlike ExoPlayer's view, which inflates its default
     * controls; the exo_ views are found only if a layout is put inside it.
     */
    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Unlike ExoPlayer's PlayerControlView, a new player is added as a listener without the old
     * one being removed, and null is not accepted.
     */
    public void setPlayer(o2_2 player) {
        this.player = player;
        player.addListener(this);
    }

    /** Shows the controls; with a timeout above 0 they hide again after it. */
    public void show(int timeoutMs) {
        setVisibility(VISIBLE);
        this.timeoutMs = timeoutMs;
        removeCallbacks(hideAction);
        if (timeoutMs > 0) {
            postDelayed(hideAction, timeoutMs);
        }
        updateProgress();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideAction);
        } else if (ev.getAction() == MotionEvent.ACTION_UP && timeoutMs > 0) {
            postDelayed(hideAction, timeoutMs);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hide() {
        removeCallbacks(hideAction);
        removeCallbacks(updateAction);
        setVisibility(GONE);
    }

    @Override
    public void z(int state) {
        updateProgress();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        updateProgress();
    }

    /** The position, duration and bar now, and again every 200 ms while shown and playing. */
    private void updateProgress() {
        removeCallbacks(updateAction);
        SeekBar bar = findViewById(id("exo_progress"));
        if (player == null || bar == null || getVisibility() != VISIBLE) {
            return;
        }
        long duration = Math.max(0, player.getDuration());
        bar.setOnSeekBarChangeListener(this);
        bar.setMax((int) duration);
        ((TextView) findViewById(id("exo_duration"))).setText(time(duration));
        if (!scrubbing) {
            bar.setProgress((int) player.getCurrentPosition());
            ((TextView) findViewById(id("exo_position"))).setText(time(player.getCurrentPosition()));
        }
        if (player.isPlaying()) {
            postDelayed(updateAction, 200);
        }
    }

    /** A view id of the layout inflated into the controller, as ExoPlayer's own exo_ ids are found. */
    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private static String time(long ms) {
        long seconds = ms / 1000;
        return seconds >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        scrubbing = true;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (scrubbing) {
            ((TextView) findViewById(id("exo_position"))).setText(time(progress));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        scrubbing = false;
        player.seekTo(bar.getProgress());
        updateProgress();
    }
}
