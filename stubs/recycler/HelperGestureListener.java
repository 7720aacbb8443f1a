/*
 * Stand-in for ItemTouchHelper's gesture listener. A long press starts a drag only for callbacks
 * with drag directions; the app's callback has none, so it only tracks the gesture.
 */
package recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;

import gesture.TouchGestureListener;

public class HelperGestureListener extends GestureDetector.SimpleOnGestureListener implements TouchGestureListener {
    public boolean shouldReactToLongPress = true;

    /**
     * Ignores the helper and, unlike ItemTouchHelper's listener, never starts a drag.
     */
    public HelperGestureListener(ItemSwipeHelper helper) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
