package views;

import android.view.View;

/* Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under another of its names. */
public abstract class BaseViewHolder extends recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
