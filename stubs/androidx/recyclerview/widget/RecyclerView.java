/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView with its Adapter, ViewHolder, LayoutManager,
 * ItemDecoration, OnItemTouchListener and OnChildAttachStateChangeListener. A plain list that does not
 * recycle: it creates and binds one holder per adapter position, lays the rows out in the layout
 * manager's columns (one column when none is set), scrolls them by a vertical drag, and hands a
 * gesture to the item touch listener that takes it (the swipe helper). R, S, g0, i(..) and d0(..) are
 * the shrunk names the app uses.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.RecyclerState;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    /** The item touch listeners (mOnItemTouchListeners). */
    public final ArrayList<OnItemTouchListener> R = new ArrayList<>();
    /** The item touch listener that took the current gesture. */
    public OnItemTouchListener S;
    /** The child attach state listeners. */
    public ArrayList<OnChildAttachStateChangeListener> g0;

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final RecyclerState state = new RecyclerState();
    private final Rect offsets = new Rect();
    private final int touchSlop;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean stale;
    private boolean dragging;
    private int scrollOffset;
    private int contentHeight;
    private float initialY;
    private float lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.views.add(this);
        }
        dataSetChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    /** Rows are measured one by one anyway, so the hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** addItemDecoration. */
    public void i(ItemDecoration decor) {
        decorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    /** removeItemDecoration. */
    public void d0(ItemDecoration decor) {
        decorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public ViewHolder getChildViewHolder(View child) {
        // A view that is not one of the rows gives null, even when it has another parent, where
        // the library throws IllegalArgumentException.
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /** The row drawn at (x, y), its translation included. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    void dataSetChanged() {
        // Holders keep their old positions until the next measure rebuilds them, while the
        // library's getAdapterPosition gives NO_POSITION for them in the meantime.
        stale = true;
        requestLayout();
        invalidate();
    }

    /** Rebinds the rows in range; a changed row leaves any swiped state, as a change animation would. */
    void itemRangeChanged(int start, int count) {
        if (stale) {
            return;
        }
        for (int p = Math.max(start, 0); p < start + count && p < holders.size(); p++) {
            ViewHolder holder = holders.get(p);
            detached(holder);
            adapter.onBindViewHolder(holder, p);
        }
        requestLayout();
        invalidate();
    }

    /** Drops the row; the rows after it keep their views and move up one position. */
    void itemRemoved(int position) {
        if (stale || position < 0 || position >= holders.size()) {
            return;
        }
        ViewHolder holder = holders.get(position);
        detached(holder);
        holders.remove(position);
        holder.position = NO_POSITION;
        // The row's view is removed at once, with none of the removal animation that the library's
        // default item animator runs.
        removeView(holder.itemView);
        for (int p = position; p < holders.size(); p++) {
            holders.get(p).position = p;
        }
    }

    private void detached(ViewHolder holder) {
        if (g0 != null) {
            for (OnChildAttachStateChangeListener listener : new ArrayList<>(g0)) {
                listener.onChildViewDetachedFromWindow(holder.itemView);
            }
        }
    }

    /** Creates and binds a holder for every position of the adapter. */
    private void rebuild() {
        stale = false;
        for (ViewHolder holder : holders) {
            detached(holder);
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int p = 0; p < count; p++) {
            // The view type is always 0 and each position gets a fresh holder, so nothing is
            // recycled, unlike the library.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = p;
            adapter.onBindViewHolder(holder, p);
            holders.add(holder);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (!checkLayoutParams(params)) {
                params = params == null ? generateDefaultLayoutParams() : generateLayoutParams(params);
            }
            addViewInLayout(holder.itemView, -1, params, true);
        }
    }

    private int spanCount() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (stale) {
            rebuild();
        }
        int width = MeasureSpec.getSize(widthSpec);
        int span = spanCount();
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / span);
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int p = 0; p < holders.size(); p++) {
            ViewHolder holder = holders.get(p);
            View child = holder.itemView;
            Rect decor = holder.decor;
            decor.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                decor.left += offsets.left;
                decor.top += offsets.top;
                decor.right += offsets.right;
                decor.bottom += offsets.bottom;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int horizontal = decor.left + decor.right + params.leftMargin + params.rightMargin;
            int vertical = decor.top + decor.bottom + params.topMargin + params.bottomMargin;
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), horizontal, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), vertical, params.height));
            holder.left = getPaddingLeft() + (p % span) * cell + decor.left + params.leftMargin;
            holder.top = y + decor.top + params.topMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vertical);
            if (p % span == span - 1 || p == holders.size() - 1) {
                y += rowHeight;
                rowHeight = 0;
            }
        }
        contentHeight = y + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            int top = holder.top - scrollOffset;
            child.layout(holder.left, top, holder.left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private void scrollRows(int dy) {
        int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
        int delta = target - scrollOffset;
        if (delta == 0) {
            return;
        }
        scrollOffset = target;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(-delta);
        }
        invalidate();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return scrollOffset;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            S = null;
        }
        if (S == null && interceptingListener(e)) {
            dragging = false;
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            initialY = lastY = e.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging && Math.abs(e.getY() - initialY) > touchSlop
                && (canScrollVertically(1) || canScrollVertically(-1))) {
            dragging = true;
            lastY = e.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (S != null) {
            S.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                S = null;
            }
            return true;
        }
        if (action != MotionEvent.ACTION_DOWN && interceptingListener(e)) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            initialY = lastY = e.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (!dragging && Math.abs(e.getY() - initialY) > touchSlop) {
                dragging = true;
            }
            if (dragging) {
                scrollRows((int) (lastY - e.getY()));
                lastY = e.getY();
            }
        } else {
            // Lifting the finger only ends the drag, with no fling as in the library.
            dragging = false;
        }
        return true;
    }

    private boolean interceptingListener(MotionEvent e) {
        for (OnItemTouchListener listener : new ArrayList<>(R)) {
            if (listener.onInterceptTouchEvent(this, e) && e.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                S = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(c, this, state);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Keeps the rows' data; the app's adapter names (i1.l0_2 and the rest) extend it. */
    public abstract static class Adapter {
        /** The change observable (mObservable). */
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            for (RecyclerView view : a.views) {
                view.dataSetChanged();
            }
        }

        public final void notifyItemRangeChanged(int start, int count) {
            a.c(start, count);
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView view : a.views) {
                view.itemRemoved(position);
            }
        }
    }

    /** Tells the lists that show an adapter of its changes. */
    public static final class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        /** notifyItemRangeChanged. */
        public void c(int start, int count) {
            for (RecyclerView view : views) {
                view.itemRangeChanged(start, count);
            }
        }
    }

    /** One row's view and its adapter position; the app's holder names extend it. */
    public abstract static class ViewHolder {
        public final View itemView;
        private final Rect decor = new Rect();
        private int position = NO_POSITION;
        private int left;
        private int top;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }

        public int getPosition() {
            return position;
        }
    }

    /** Holds the column count (LinearLayoutManager one, GridLayoutManager its span count). */
    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = Math.max(1, spanCount);
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, RecyclerState state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewDetachedFromWindow(View view);
    }
}
