/*
 * Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: a FrameLayout around one child.
 * A downward drag that starts while the child cannot scroll up pulls a spinner down; let go past
 * the trigger distance, it shows the spinner and calls the refresh listener. setRefreshing shows or
 * hides the spinner without calling the listener.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import refresh.RefreshListener;

public class SwipeRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = .5f;
    private final int touchSlop;
    private final float triggerDistance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialDownY;
    private float pull;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean canChildScrollUp() {
        View child = getChildAt(0);
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the first pointer's Y is followed, while the library tracks the active
                // pointer id and switches to another pointer when one lifts.
                initialDownY = e.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragging(e.getY());
                break;
            default:
                beingDragged = false;
        }
        return beingDragged;
    }

    private void startDragging(float y) {
        if (!beingDragged && y - initialDownY > touchSlop) {
            beingDragged = true;
            initialDownY += touchSlop;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = e.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragging(e.getY());
                pull = beingDragged ? Math.max(0, (e.getY() - initialDownY) * DRAG_RATE) : 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A short release snaps the spinner away at once, while the library animates it
                // back up.
                if (beingDragged && pull > triggerDistance) {
                    refreshing = true;
                    if (listener != null) {
                        listener.dispatchRefresh();
                    }
                }
                // fall through
            default:
                beingDragged = false;
                pull = 0;
                invalidate();
                return false;
        }
    }

    /** The spinner: a ring under the top edge, lower while pulled. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The spinner is a still ring drawn on the canvas, while the library shows an animated
        // circular progress view as a child.
        super.dispatchDraw(canvas);
        if (!refreshing && pull == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float y = refreshing ? triggerDistance : Math.min(pull, triggerDistance * 1.5f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, y, 20 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawCircle(getWidth() / 2f, y, 12 * density, paint);
    }
}
