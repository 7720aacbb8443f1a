/*
 * Holds the row views of a video list item for VideoTabAdapter. The fields are assigned after
 * construction, and optionButton is hidden at each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class VideoTabViewHolder extends BaseViewHolder {
    public ImageView thumbnail;
    public TextView titleText;
    public TextView pathText;
    public TextView dateText;
    public TextView timeText;
    /**
     * A layout used as the play click target.
     */
    public ConstraintLayout playButton;
    public ImageView optionButton;



    public VideoTabViewHolder(@NonNull View view) {
        super(view);
    }
}
