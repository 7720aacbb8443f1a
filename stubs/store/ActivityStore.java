// Stand-in for Material's BottomNavigationView under another name (the one class is navigation.BottomNavBar).
package store;

import android.content.Context;
import android.util.AttributeSet;

public class ActivityStore extends navigation.BottomNavBar {
    public ActivityStore(Context context) {
        super(context);
    }

    public ActivityStore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
