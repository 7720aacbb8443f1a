/*
 * Holds the row views of an audio list item. All fields stay null until
 * AudioTabAdapter.onCreateViewHolder assigns them after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class AudioViewHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView pathText;
    public TextView dateText;
    public TextView timeText;
    /**
     * A layout used as the play click target.
     */
    public ConstraintLayout playButton;
    public ImageView optionButton;

    public AudioViewHolder(@NonNull View view) {
        super(view);
    }
}
