// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback as NavigationView uses it.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu);
}
