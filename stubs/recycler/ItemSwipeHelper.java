/*
 * Stand-in for androidx.recyclerview.widget.ItemTouchHelper (swiping; the callback asks for no drag).
 * The app attaches it itself (SwipeDeleteListener.attachToRecycler). A horizontal drag on a row in one
 * of the callback's swipe directions selects the row, which follows the finger; on release a fast or
 * long enough swipe moves it out and then calls the callback's onSwiped, else it moves back. The row
 * stays swiped until the adapter changes it. Each frame the callback's onChildDraw draws the rows
 * at their offsets.
 */
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import gesture.CompatGestureDetector;

/**
 * Unlike ItemTouchHelper, this class has no attachToRecyclerView, so recyclerView, touchSlop and
 * the velocity fields stay null or zero until code outside sets them.
 */
public class ItemSwipeHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public RecyclerView recyclerView;
    public final ItemTouchListener itemTouchListener = new ItemTouchListener(this);
    public final ArrayList<RecoverAnimation> recoverAnimations = new ArrayList<>();
    public View overdrawChild;
    public int overdrawChildPosition = -1;
    public VelocityTracker velocityTracker;
    public HelperGestureListener gestureListener;
    public CompatGestureDetector gestureDetector;
    public float swipeEscapeVelocity;
    public float maxSwipeVelocity;
    public int touchSlop;
    final TouchCallback callback;
    BaseViewHolder selected;
    float initialX;
    float initialY;
    private float dX;

    public ItemSwipeHelper(TouchCallback callback) {
        this.callback = callback;
    }

    private int swipeDirs(BaseViewHolder holder) {
        return callback.getMovementFlags(recyclerView, holder) >> 8 & 0xff;
    }

    /** Selects the row under the down point once the finger has moved past the slop sideways, in a swipe direction. */
    void checkSelectForSwipe(MotionEvent e) {
        if (selected != null || recyclerView == null) {
            return;
        }
        View child = recyclerView.findChildViewUnder(initialX, initialY);
        if (child == null) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(child);
        float dx = e.getX() - initialX;
        float dy = e.getY() - initialY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)
                || (swipeDirs(holder) & (dx < 0 ? TouchCallback.LEFT : TouchCallback.RIGHT)) == 0) {
            return;
        }
        endRecoverAnimation(holder);
        dX = 0;
        select(holder);
    }

    void moveTo(float x) {
        int dirs = swipeDirs(selected);
        dX = x - initialX;
        if ((dirs & TouchCallback.LEFT) == 0) {
            dX = Math.max(0, dX);
        }
        if ((dirs & TouchCallback.RIGHT) == 0) {
            dX = Math.min(0, dX);
        }
        recyclerView.invalidate();
    }

    /** Starts swiping holder, or with null lets the selected row go. */
    void select(BaseViewHolder holder) {
        if (holder == selected) {
            return;
        }
        final BaseViewHolder released = selected;
        if (released != null) {
            final int direction = swipeDirection();
            final RecoverAnimation animation = new RecoverAnimation(released, dX,
                    direction == 0 ? 0 : Math.signum(dX) * recyclerView.getWidth());
            animation.animator.addUpdateListener(a -> recyclerView.invalidate());
            animation.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    if (!recoverAnimations.contains(animation)) {
                        return;
                    }
                    if (direction == 0) {
                        recoverAnimations.remove(animation);
                        TouchCallback.clearView(released);
                    } else {
                        // Calls onSwiped as soon as this animation ends, whereas ItemTouchHelper
                        // posts it and waits until the list has no running item or recover
                        // animations.
                        callback.onSwiped(released, direction);
                    }
                    recyclerView.invalidate();
                }
            });
            recoverAnimations.add(animation);
            animation.animator.start();
        }
        selected = holder;
        overdrawChild = holder == null ? null : holder.itemView;
        if (holder != null) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        recyclerView.invalidate();
    }

    /** The direction a released row is swiped to, or 0 when it goes back. */
    private int swipeDirection() {
        int direction = dX < 0 ? TouchCallback.LEFT : TouchCallback.RIGHT;
        if (dX == 0 || (swipeDirs(selected) & direction) == 0) {
            return 0;
        }
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000, maxSwipeVelocity);
            float xVelocity = velocityTracker.getXVelocity();
            if (Math.signum(xVelocity) == Math.signum(dX) && Math.abs(xVelocity) >= swipeEscapeVelocity
                    && Math.abs(xVelocity) > Math.abs(velocityTracker.getYVelocity())) {
                return direction;
            }
        }
        // Half the list width and both velocity fields are used as they are. ItemTouchHelper lets
        // the callback adjust them through getSwipeThreshold, getSwipeEscapeVelocity and
        // getSwipeVelocityThreshold.
        return Math.abs(dX) > recyclerView.getWidth() * 0.5f ? direction : 0;
    }

    private void endRecoverAnimation(BaseViewHolder holder) {
        for (RecoverAnimation animation : new ArrayList<>(recoverAnimations)) {
            if (animation.viewHolder == holder) {
                recoverAnimations.remove(animation);
                animation.animator.cancel();
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerState state) {
        for (RecoverAnimation animation : recoverAnimations) {
            int save = c.save();
            callback.onChildDraw(c, parent, animation.viewHolder, animation.x, 0, 1, false);
            c.restoreToCount(save);
        }
        if (selected != null) {
            int save = c.save();
            callback.onChildDraw(c, parent, selected, dX, 0, 1, true);
            c.restoreToCount(save);
        }
    }

    /** A row that leaves the list, or is changed by the adapter, drops its swipe. */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (selected != null && selected.itemView == view) {
            TouchCallback.clearView(selected);
            selected = null;
        }
        for (RecoverAnimation animation : new ArrayList<>(recoverAnimations)) {
            if (animation.viewHolder.itemView == view) {
                endRecoverAnimation(animation.viewHolder);
                TouchCallback.clearView(animation.viewHolder);
            }
        }
    }
}
