// Stand-in for androidx.core.view.ViewCompat under another shrunk name (the one class is f0_2).
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public class w0_2 extends k0_2 {
    /** onApplyWindowInsets: lets the view consume the insets, returning what is left. */
    public static g2_2 i(View view, g2_2 insets) {
        WindowInsets result = view.onApplyWindowInsets(insets.insets);
        return result.equals(insets.insets) ? insets : new g2_2(result);
    }
}
