/*
 * Holds plain view references for an audio list row. It inflates and looks up nothing itself, so
 * each field stays null until assigned, while BaseViewHolder keeps the row view.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import i1.BaseViewHolder;

/**
 * The view fields start null. Whoever creates the holder assigns them before binding.
 */
public final class AudioListViewHolder extends BaseViewHolder {
    public ConstraintLayout rootLayout;
    public TextView sizeText;
    public ImageView thumbnail;
    public TextView titleText;
    public TextView dateText;
    public TextView durationText;

    public AudioListViewHolder(View view) {
        super(view);
    }
}
