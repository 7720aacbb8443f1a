/* Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its shrunk name. */
package i1;

import android.view.View;

public abstract class l1_2 extends recycler.BaseViewHolder {
    public l1_2(View itemView) {
        super(itemView);
    }
}
