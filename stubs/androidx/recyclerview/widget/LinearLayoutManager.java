/* Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the rows in one vertical column. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager() {
        super(1);
    }

    /**
     * This manager lays nothing out, because RecyclerView places the rows itself.
     */
    public LinearLayoutManager(Context context) {
        super(1);
    }

    LinearLayoutManager(int spanCount) {
        super(spanCount);
    }
}
