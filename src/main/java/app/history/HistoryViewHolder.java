/*
 * View holder for history rows with two text views and a thumbnail. The constructor leaves all
 * three unassigned.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import views.BaseViewHolder;

public final class HistoryViewHolder extends BaseViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public ImageView thumbnail;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
