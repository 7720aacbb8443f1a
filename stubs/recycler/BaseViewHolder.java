/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name every app holder
 * reaches (i1.l1_2, i1.BaseViewHolder and views.BaseViewHolder extend it): c is itemView, i() the
 * adapter position.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View c;

    public BaseViewHolder(View itemView) {
        super(itemView);
        c = itemView;
    }

    public final int i() {
        return getAdapterPosition();
    }
}
