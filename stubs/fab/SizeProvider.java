// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton.Size.
package fab;

import android.view.ViewGroup;

public interface SizeProvider {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
