/*
 * Feeds each touch event to a GestureDetector whose callbacks call the two empty hooks, so
 * subclasses only override onSingleTapAction or onDoubleTapAction. A single tap is reported only
 * once the detector has ruled out a double tap, so it arrives a short delay after the finger
 * lifts.
 */
package com.jalvotia.videodownloader.Models;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns taps into onSingleTapAction and onDoubleTapAction. Subclasses that
 * override onTouch pass the events on to gestureDetector themselves.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Without true here the detector sees no later events of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onSingleTapAction();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleTapAction();
                return true;
            }
        });
    }

    public void onSingleTapAction() {
    }

    public void onDoubleTapAction() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's answer is returned, which is true for the down event, so the view keeps
        // receiving the gesture.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
