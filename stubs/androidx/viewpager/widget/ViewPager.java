// Stand-in for androidx.viewpager.widget.ViewPager: shows its adapter's current page, keeps the pages
// within the offscreen limit instantiated, and turns a horizontal swipe into the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        /**
         * Only page selection is reported, while the library's listener also receives
         * onPageScrolled and onPageScrollStateChanged.
         */
        void onPageSelected(int position);
    }

    private static final class Item {
        final Object object;
        final int position;

        Item(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final ArrayList<Item> items = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Pages already instantiated stay as they are, while the library asks getItemPosition
            // and destroys or moves pages reported as changed.
            if (adapter != null && current >= adapter.getCount()) {
                current = Math.max(0, adapter.getCount() - 1);
            }
            if (laidOut) {
                populate();
            }
        }
    };
    private final int touchSlop;
    private PagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;
    private boolean laidOut;
    private boolean dragging;
    private float downX;
    private float downY;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.mViewPagerObserver = null;
            adapter.startUpdate(this);
            for (Item item : items) {
                adapter.destroyItem(this, item.position, item.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            current = 0;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mViewPagerObserver = observer;
            if (laidOut) {
                populate();
            } else {
                requestLayout();
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        if (laidOut) {
            populate();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        if (laidOut) {
            populate();
        } else {
            requestLayout();
        }
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int start = Math.max(0, current - offscreenLimit);
        int end = Math.min(count - 1, current + offscreenLimit);
        adapter.startUpdate(this);
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            if (item.position < start || item.position > end) {
                adapter.destroyItem(this, item.position, item.object);
                it.remove();
            }
        }
        for (int position = start; position <= end; position++) {
            if (find(position) == null) {
                items.add(new Item(adapter.instantiateItem(this, position), position));
            }
        }
        Item primary = find(current);
        adapter.setPrimaryItem(this, current, primary == null ? null : primary.object);
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    private Item find(int position) {
        for (Item item : items) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    // Only the current page's view is shown.
    private void showIfCurrent(View child) {
        Item page = null;
        for (Item item : items) {
            if (adapter.isViewFromObject(child, item.object)) {
                page = item;
            }
        }
        // Pages other than the current one are hidden, while the library lays them out side by
        // side and scrolls between them.
        child.setVisibility(page != null && page.position == current ? VISIBLE : GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) {
            showIfCurrent(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (!laidOut) {
            laidOut = true;
            populate();
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            dragging = dragging || (dx > touchSlop && dx > Math.abs(ev.getY() - downY));
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            dragging = false;
            // The page turns only on release past a quarter of the width and jumps without
            // animation, with no velocity check or drag-following scroll as in the library.
            if (dx < -getWidth() / 4f) {
                setCurrentItem(current + 1);
            } else if (dx > getWidth() / 4f) {
                setCurrentItem(current - 1);
            }
        }
        return true;
    }
}
