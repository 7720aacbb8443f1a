/*
 * Holds the views of one folder_video_list row so PlaylistVideoAdapter can bind them without
 * repeated findViewById calls; topLayout and videoLayout receive the row's click listeners.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i1.BaseViewHolder;

/**
 * The view fields start null. PlaylistVideoAdapter.onCreateViewHolder assigns them before any bind.
 */
public final class PlaylistVideoViewHolder extends BaseViewHolder {
    public ImageView menuButton;
    public TextView sizeText;
    public ImageView thumbnail;
    public RelativeLayout topLayout;
    public TextView durationText;
    public RelativeLayout videoLayout;
    public TextView titleText;

    public PlaylistVideoViewHolder(View view) {
        super(view);
    }
}
