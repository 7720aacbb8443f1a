// Stand-in for Material's BottomNavigationView under the name the main screen's layout uses (the one
// class is navigation.BottomNavBar).
package navigation;

import android.content.Context;
import android.util.AttributeSet;

public class ActivityStore extends k8.ActivityStore {
    public ActivityStore(Context context) {
        super(context);
    }

    public ActivityStore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
