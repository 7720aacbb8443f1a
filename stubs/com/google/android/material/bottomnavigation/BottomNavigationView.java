// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView: a row with one item view
// (app.navigation.BottomNavigationMenu) per item of its app:menu, the checked item marked and the icons
// tinted; a tap calls the item-selected listener and checks the item if it accepts.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.navigation.BottomNavigationMenu;

import com.android.internal.view.menu.MenuItemImpl;
import com.jalvotia.video.player.music.player.hd.videos.R;

import menu.MenuModel;

import menuview.BaseItemCallback;

public class BottomNavigationView extends FrameLayout {
    private final LinearLayout menuView;
    private final MenuModel menu;
    private BaseItemCallback listener;
    private ColorStateList iconTint;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuView = new LinearLayout(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        menu = new MenuModel(context) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                super.onItemsChanged(structureChanged);
                update();
            }
        };
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.menu});
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        boolean anyChecked = false;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            ((MenuItemImpl) item).setExclusiveCheckable(true);
            anyChecked |= item.isChecked();
        }
        if (!anyChecked && menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
        update();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        update();
    }

    public void setOnItemSelectedListener(BaseItemCallback listener) {
        this.listener = listener;
    }

    // Builds the item views on the first call or after the menu's items change, then shows their state.
    private void update() {
        if (menuView == null || menu == null) {
            return;
        }
        // Any number of items gets a view here, whereas Material's BottomNavigationView rejects
        // more than five.
        if (menuView.getChildCount() != menu.size()) {
            menuView.removeAllViews();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                BottomNavigationMenu view = new BottomNavigationMenu(getContext());
                view.setOnClickListener(v -> {
                    if (listener == null || listener.onNavigationItemSelected(item)) {
                        item.setChecked(true);
                    }
                });
                int height = Math.round(56 * getResources().getDisplayMetrics().density);
                menuView.addView(view, new LinearLayout.LayoutParams(0, height, 1f));
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            BottomNavigationMenu view = (BottomNavigationMenu) menuView.getChildAt(i);
            view.initialize(menu.getItem(i));
            view.setIconTintList(iconTint);
        }
    }
}
