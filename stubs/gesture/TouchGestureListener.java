/* Stand-in for android.view.GestureDetector.OnGestureListener under the name the compat detector takes. */
package gesture;

import android.view.GestureDetector;

public interface TouchGestureListener extends GestureDetector.OnGestureListener {
}
