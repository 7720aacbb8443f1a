/*
 * Holds the row views that PlaylistAdapter fills in mode 0. The adapter assigns these public
 * fields after the constructor runs.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import i1.l1_2;

public final class PlaylistViewHolder extends l1_2 {
    public TextView count;
    public TextView date;
    public ImageView image;
    public TextView time;
    public TextView title;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
