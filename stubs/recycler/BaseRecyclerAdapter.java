/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name whose subclasses
 * override the full names (getItemCount, onCreateViewHolder, onBindViewHolder); notifyListChanged,
 * notifyRemoved and notifyRangeChanged are notifyDataSetChanged, notifyItemRemoved and
 * notifyItemRangeChanged.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import i1.l0_2;
import i1.l1_2;

public abstract class BaseRecyclerAdapter extends l0_2 {
    @Override
    public abstract int getItemCount();

    @Override
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void g(l1_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    /** The list creates rows through onCreateViewHolder; under this name a row must be an l1_2. */
    @Override
    public final l1_2 h(RecyclerView parent, int viewType) {
        return (l1_2) onCreateViewHolder(parent, viewType);
    }

    public final void notifyListChanged() {
        notifyDataSetChanged();
    }

    public final void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    public final void notifyRangeChanged(int start, int count) {
        notifyItemRangeChanged(start, count);
    }
}
