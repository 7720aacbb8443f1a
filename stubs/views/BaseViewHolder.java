/* Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under another of its names. */
package views;

import android.view.View;

public abstract class BaseViewHolder extends recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
