package gesture;

import android.view.GestureDetector;

/* Stand-in for android.view.GestureDetector.OnGestureListener under the name the compat detector takes. */
public interface TouchGestureListener extends GestureDetector.OnGestureListener {
}
