/*
 * Wraps a row view with public title and subtitle fields, which the constructor leaves unset.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import i1.l1_2;

public final class SimpleViewHolder extends l1_2 {
    public TextView subtitle;
    public TextView title;

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
