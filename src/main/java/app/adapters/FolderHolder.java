/*
 * Folder row holder; FolderListAdapter assigns both TextViews by id right after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class FolderHolder extends BaseViewHolder {

    public TextView titleView;
    public TextView sizeView;

    public FolderHolder(View view) {
        super(view);
    }

}
