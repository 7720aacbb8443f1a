/*
 * Pinch listener for VideoPlayerActivity whose only visible effect is hiding the activity's zoom
 * indicator when a scale gesture ends.
 */
package com.jalvotia.videodownloader.activities;

import android.view.ScaleGestureDetector;
import android.view.View;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final VideoPlayerActivity activity;

    public PinchZoomListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Returning true tells ScaleGestureDetector that the step is handled, so the scale factor
        // is measured afresh from this event instead of accumulating.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        this.activity.zoomIndicator.setVisibility(View.GONE);
        super.onScaleEnd(scaleGestureDetector);
    }
}
