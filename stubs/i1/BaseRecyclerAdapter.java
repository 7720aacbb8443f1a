/* Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name whose subclasses bind i1.BaseViewHolder rows. */
package i1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter extends recycler.BaseRecyclerAdapter {
    @Override
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(recycler.BaseViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }
}
