// Stand-in for androidx.core.view.ViewCompat under its shrunk name (the members the app calls).
package androidx.core.view;

import android.view.View;

public class f0_2 {
    /** getLayoutDirection */
    public static int d(View view) {
        return view.getLayoutDirection();
    }

    /** setPaddingRelative */
    public static void k(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
