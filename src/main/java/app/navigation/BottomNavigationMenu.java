/*
 * Bottom navigation menu view that supplies the base menu view with the item layout and default
 * item margin used for bottom navigation items.
 */
package app.navigation;

import android.content.Context;

import com.jalvotia.video.player.music.player.hd.videos.R;

import menuview.BaseMenuView;

public final class BottomNavigationMenu extends BaseMenuView {
    public BottomNavigationMenu(final Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
