package i1;

import android.view.View;

/* Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under another of its names. */
public abstract class BaseViewHolder extends l1_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
