/* Stand-in for ItemTouchHelper's OnItemTouchListener: takes the list's gesture once a row is being swiped. */
package recycler;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    final ItemSwipeHelper helper;

    ItemTouchListener(ItemSwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        ItemSwipeHelper h = helper;
        if (h.gestureDetector != null) {
            h.gestureDetector.onTouchEvent(e);
        }
        // Reads only the first pointer and ignores ACTION_POINTER_UP, whereas ItemTouchHelper
        // follows the active pointer id.
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            h.initialX = e.getX();
            h.initialY = e.getY();
            if (h.velocityTracker != null) {
                h.velocityTracker.recycle();
            }
            h.velocityTracker = VelocityTracker.obtain();
        } else if (action == MotionEvent.ACTION_MOVE) {
            h.checkSelectForSwipe(e);
        }
        if (h.velocityTracker != null) {
            h.velocityTracker.addMovement(e);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            h.select(null);
        }
        return h.selected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        ItemSwipeHelper h = helper;
        if (h.gestureDetector != null) {
            h.gestureDetector.onTouchEvent(e);
        }
        if (h.velocityTracker != null) {
            h.velocityTracker.addMovement(e);
        }
        if (h.selected == null) {
            return;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            h.moveTo(e.getX());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            h.select(null);
        }
    }
}
