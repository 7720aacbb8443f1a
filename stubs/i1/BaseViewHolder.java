/* Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under another of its names. */
package i1;

import android.view.View;

public abstract class BaseViewHolder extends l1_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
