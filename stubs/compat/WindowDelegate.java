// Stand-in for AppCompat's AppCompatDelegateImpl as ServiceBridge's insets listener uses it: updateTopInset
// is updateStatusGuard, the top inset left for the content (the app draws no action bar, so all of it).
package compat;

import android.graphics.Rect;

import androidx.core.view.g2_2;

public class WindowDelegate {
    public int updateTopInset(g2_2 insets, Rect rect) {
        return insets != null ? insets.d() : rect.top;
    }
}
