/*
 * Runnable that switches the video-to-MP3 screen to its converting state: convertingLayout is
 * shown and controlsLayout hidden, with the two index branches differing only in call order.
 */
package com.jalvotia.videodownloader.activities;

import android.view.View;

public final class LayoutSwitchRunnable implements Runnable {
    public final int index;
    public final VideoToMp3Activity activity;

    public LayoutSwitchRunnable(VideoToMp3Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                activity.convertingLayout.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the controls' space in the layout, unlike GONE.
                activity.controlsLayout.setVisibility(View.INVISIBLE);
                return;
            default:
                activity.controlsLayout.setVisibility(View.INVISIBLE);
                activity.convertingLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
