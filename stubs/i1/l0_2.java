/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its shrunk name: a() is
 * getItemCount, g(holder, position) onBindViewHolder, h(parent, viewType) onCreateViewHolder;
 * d(), e(start, count) and f(position) are notifyDataSetChanged, notifyItemRangeChanged and
 * notifyItemRemoved.
 */
package i1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class l0_2 extends RecyclerView.Adapter {
    public abstract int a();

    public abstract void g(l1_2 holder, int position);

    public abstract l1_2 h(RecyclerView parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g((l1_2) holder, position);
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int start, int count) {
        notifyItemRangeChanged(start, count);
    }

    public final void f(int position) {
        notifyItemRemoved(position);
    }
}
