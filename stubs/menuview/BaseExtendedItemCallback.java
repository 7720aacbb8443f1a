// Stand-in for com.google.android.material.navigation.NavigationBarView.OnItemReselectedListener.
package menuview;

import android.view.MenuItem;

public interface BaseExtendedItemCallback {
    void onNavigationItemReselected(MenuItem item);
}
