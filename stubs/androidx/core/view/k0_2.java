// Stand-in for androidx.core.view.ViewCompat under another shrunk name (the one class is f0_2).
package androidx.core.view;

import android.view.View;

public class k0_2 extends f0_2 {
    /** getElevation */
    public static float i(View view) {
        return view.getElevation();
    }

    /** setElevation */
    public static void s(View view, float elevation) {
        view.setElevation(elevation);
    }
}
