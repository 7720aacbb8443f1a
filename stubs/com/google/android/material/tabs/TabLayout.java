// Stand-in for com.google.android.material.tabs.TabLayout: a row of tabs, one per page of the ViewPager it
// is set up with, titled by the pager's adapter and following its current page; a tapped tab selects its
// page. a = addOnTabSelectedListener.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Extends LinearLayout rather than HorizontalScrollView as TabLayout does, so tabs share the row's
 * width equally and never scroll; tabs come only from setupWithViewPager, since no addTab is
 * offered.
 */
public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        final int position;
        final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return view.getText();
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };
    private final Paint indicator = new Paint();
    private final int accent;
    private Tab selected;
    private ViewPager pager;
    private PagerAdapter adapter;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        // Indicator and selected-text colour come only from the theme's colorAccent or a fixed
        // fallback; tabIndicatorColor, tabTextColor and other XML attributes are not read, unlike
        // TabLayout.
        accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) ? value.data : 0xFF6200EE;
        indicator.setColor(accent);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(adapterObserver);
        }
        pager = viewPager;
        adapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(position -> {
                if (pager == viewPager && position < tabs.size() && tabs.get(position) != selected) {
                    select(tabs.get(position));
                }
            });
        }
        if (adapter != null) {
            adapter.mObservable.registerObserver(adapterObserver);
        }
        populate();
    }

    /** addOnTabSelectedListener */
    public void a(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void populate() {
        removeAllViews();
        tabs.clear();
        selected = null;
        if (adapter == null) {
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{accent, 0xFF757575});
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView view = new TextView(getContext());
            view.setText(adapter.getPageTitle(i));
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setTextColor(colors);
            Tab tab = new Tab(i, view);
            view.setOnClickListener(v -> select(tab));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (!tabs.isEmpty()) {
            select(tabs.get(Math.min(pager.getCurrentItem(), tabs.size() - 1)));
        }
    }

    private void select(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(old);
            }
        }
        tab.view.setSelected(true);
        invalidate();
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
        if (pager != null && pager.getCurrentItem() != tab.position) {
            pager.setCurrentItem(tab.position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            float line = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(selected.view.getLeft(), getHeight() - line, selected.view.getRight(), getHeight(), indicator);
        }
    }
}
