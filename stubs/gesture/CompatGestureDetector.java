/* Stand-in for androidx.core.view.GestureDetectorCompat: a platform GestureDetector (the int argument is unused). */
package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class CompatGestureDetector {
    private final GestureDetector detector;

    public CompatGestureDetector(Context context, TouchGestureListener listener, int unused) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
