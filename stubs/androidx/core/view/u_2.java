// Stand-in for androidx.core.view.OnApplyWindowInsetsListener under its shrunk name.
package androidx.core.view;

import android.view.View;

public interface u_2 {
    g2_2 o(View view, g2_2 insets);
}
