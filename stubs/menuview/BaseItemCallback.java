// Stand-in for com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener.
package menuview;

import android.view.MenuItem;

public interface BaseItemCallback {
    /** true shows the item as selected */
    boolean onNavigationItemSelected(MenuItem item);
}
