// Stand-in for androidx.core.view.WindowInsetsCompat under its shrunk name: the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

/**
 * Exposes the platform insets as a public field, where the library hands them out through
 * toWindowInsets().
 */
public class g2_2 {
    public final WindowInsets insets;

    public g2_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** getSystemWindowInsetBottom */
    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    /** getSystemWindowInsetLeft */
    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    /** getSystemWindowInsetRight */
    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    /** getSystemWindowInsetTop */
    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    /** replaceSystemWindowInsets */
    public g2_2 f(int left, int top, int right, int bottom) {
        return new g2_2(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
