/*
 * Every kind is served as the swipe helper, because owner is always cast to SwipeDeleteListener.
 * It does work only while swipedPosition marks an open row. It reads the helper's buttons,
 * swipedPosition, gestureDetector and pendingRemovals directly, so it depends on that class
 * keeping those fields.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.jalvotia.videodownloader.Utils.SwipeDeleteListener;
import com.jalvotia.videodownloader.Utils.UnderlayButton;

/**
 * A touch listener whose kind picks what it serves; kind 3 is the playlist list's swipe helper
 * (a SwipeDeleteListener in owner). While a row is swiped open, a touch on that row's band goes to
 * the helper's gesture detector (a tap on Delete); a touch anywhere else closes the row.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public ViewTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        SwipeDeleteListener helper = (SwipeDeleteListener) owner;
        // A negative position means no row is open; the touch is not handled here and passes on.
        if (helper.swipedPosition < 0) {
            return false;
        }
        boolean onSwipedRow = false;
        for (Object o : helper.buttons) {
            UnderlayButton button = (UnderlayButton) o;
            // A touch is on the row when any button of the open row has a rect whose top and
            // bottom bracket it. The bounds are strict, so a touch exactly on an edge counts as
            // elsewhere.
            onSwipedRow |= button.rect != null && button.position == helper.swipedPosition
                    && button.rect.top < e.getY() && e.getY() < button.rect.bottom;
        }
        if (onSwipedRow) {
            helper.gestureDetector.onTouchEvent(e);
        } else {
            helper.pendingRemovals.add(helper.swipedPosition);
            // Resets to -1 so later touches pass straight through until another row is swiped
            // open.
            helper.swipedPosition = -1;
            helper.flushPendingRemovals();
        }
        // Always returns false, so the list still receives every touch, including the one that
        // closed a row.
        return false;
    }
}
