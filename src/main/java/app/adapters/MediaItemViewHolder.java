/*
 * Holds public references to one media row's views: two layouts, title, size, duration, thumbnail
 * and menu button. The constructor only passes the row view on and leaves every field unset.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i1.l1_2;

public final class MediaItemViewHolder extends l1_2 {
    public RelativeLayout topLayout;
    public TextView title;
    public TextView size;
    public TextView duration;
    public ImageView thumbnail;
    public ImageView menuButton;
    public RelativeLayout videoLayout;

    public MediaItemViewHolder(View itemView) {
        super(itemView);
    }

}
