// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose children with a
// layout_gravity of start, left, end or right are drawers, hidden until opened; a touch outside an open
// drawer closes it. Shrunk names: e findDrawerWithGravity, j gravityToString, p openDrawer,
// c closeDrawer(START), d closeDrawers.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private boolean closing;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int drawerGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int gravity = drawerGravity(child);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            // Closed drawers are GONE here, where DrawerLayout keeps them laid out off screen.
            child.setVisibility(GONE);
        }
    }

    /** findDrawerWithGravity */
    public View e(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && drawerGravity(child) == side) {
                return child;
            }
        }
        return null;
    }

    /** gravityToString */
    public static String j(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    /** openDrawer */
    public void p(View drawerView) {
        if (!isDrawer(drawerView)) {
            throw new IllegalArgumentException("View " + drawerView + " is not a sliding drawer");
        }
        // Shown at once, with no slide and no DrawerListener callbacks, unlike DrawerLayout.
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
    }

    /** closeDrawer(Gravity.START, animate) */
    public void c(boolean animate) {
        View drawer = e(Gravity.START);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + j(Gravity.START));
        }
        // animate is ignored: the drawer hides at once.
        drawer.setVisibility(GONE);
    }

    /** closeDrawers(peekingOnly): with no peeking drawers here, false closes them all. */
    public void d(boolean peekingOnly) {
        if (peekingOnly) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a tap outside an open drawer is handled; DrawerLayout also opens a drawer on an
        // edge swipe.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            closing = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && child.getVisibility() == VISIBLE
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    closing = true;
                }
            }
        }
        return closing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (closing && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            closing = false;
            d(false);
        }
        return closing || super.onTouchEvent(ev);
    }
}
