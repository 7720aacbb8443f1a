// Stand-in for com.google.android.material.navigation.NavigationView: a FrameLayout that inflates its
// app:headerLayout into the presenter's header column (y.d), which scrolls, on the theme's background.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.jalvotia.video.player.music.player.hd.videos.R;

public class NavigationView extends android.widget.FrameLayout {
    /** the presenter, holding the header views */
    public final NavigationMenuPresenter y = new NavigationMenuPresenter();

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            TypedValue surface = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorBackground, surface, true);
            setBackgroundColor(surface.data);
        }
        y.d = new LinearLayout(context);
        y.d.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(y.d);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only app:headerLayout is read; unlike NavigationView, app:menu and other attributes are
        // ignored, so no menu items appear.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.headerLayout});
        int header = a.getResourceId(0, 0);
        a.recycle();
        if (header != 0) {
            LayoutInflater.from(context).inflate(header, y.d, true);
        }
    }
}
