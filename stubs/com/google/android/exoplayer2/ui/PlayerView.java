// Stand-in for ExoPlayer's PlayerView: a black area for the player's picture (none is drawn), its
// resize mode, and its controller shown over it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.o2_2;


public class PlayerView extends FrameLayout {
    public static final int CONTROLLER_SHOW_TIMEOUT_MS = 5000;

    public final PlayerControlView controller;
    private o2_2 player;
    private int resizeMode;

    public PlayerView(Context context) {
        this(context, null);
    }

    /**
     * Nothing here renders video, unlike ExoPlayer's PlayerView, which adds a surface for the
     * player's frames.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        controller = new PlayerControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(o2_2 player) {
        this.player = player;
        controller.setPlayer(player);
    }

    public o2_2 getPlayer() {
        return player;
    }

    /** 0 fit, 3 fill, 4 zoom. */
    public void setResizeMode(int resizeMode) {
        // The mode is only stored; nothing here sizes content by it, unlike ExoPlayer's
        // aspect-ratio content frame.
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    /** Whether the controller stays up: no player, or one that is idle, ended or paused. */
    public boolean shouldShowControllerIndefinitely() {
        if (player == null) {
            return true;
        }
        int state = player.getPlaybackState();
        return state == o2_2.STATE_IDLE || state == o2_2.STATE_ENDED || !player.getPlayWhenReady();
    }

    /** Shows the controller, for good or for the usual timeout. */
    public void showController(boolean showIndefinitely) {
        controller.show(showIndefinitely ? 0 : CONTROLLER_SHOW_TIMEOUT_MS);
    }
}
