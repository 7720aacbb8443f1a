/* Stand-in for androidx.recyclerview.widget.RecyclerView.ItemDecoration under the name whose subclasses are built with a Context. */
package recycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {
    public BaseItemDecoration(Context context) {
    }
}
