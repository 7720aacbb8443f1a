/*
 * Holds the seven view references of a video row. VideoListAdapter.onCreateViewHolder fills them
 * by id right after construction; the constructor sets none of them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class VideoHolder extends BaseViewHolder {

    public ImageView optionButton;
    public ImageView thumbnail;
    public TextView titleView;
    public TextView pathView;
    public TextView durationView;
    public TextView dateView;
    public ConstraintLayout playButton;

    public VideoHolder(View view) {
        super(view);
    }

}
