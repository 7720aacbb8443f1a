/* Stand-in for androidx.recyclerview.widget.GridLayoutManager: the rows in spanCount equal columns. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(int spanCount) {
        super(spanCount);
    }

    /**
     * A span count below one becomes one here, while the library throws IllegalArgumentException.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
