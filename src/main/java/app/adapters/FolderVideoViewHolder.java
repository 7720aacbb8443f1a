package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i1.BaseViewHolder;

/**
 * The view fields start null. FolderVideoAdapter.onCreateViewHolder assigns them before any bind.
 */
public final class FolderVideoViewHolder extends BaseViewHolder {
    public ImageView menuButton;
    public TextView sizeText;
    public ImageView thumbnail;
    public RelativeLayout topLayout;
    public TextView durationText;
    public RelativeLayout videoLayout;
    public TextView titleText;

    public FolderVideoViewHolder(View view) {
        super(view);
    }
}
