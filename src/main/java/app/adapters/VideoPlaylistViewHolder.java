/*
 * Holds the title, menu, duration, size and date views of one list row, so a binder can fill them
 * without looking each one up again.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import i1.l1_2;

/**
 * The constructor leaves every view field null; they must be assigned before the holder is bound.
 */
public final class VideoPlaylistViewHolder extends l1_2 {
    public TextView titleText;
    public ImageView menuButton;

    public TextView durationText;
    public TextView sizeText;
    public TextView dateText;

    public VideoPlaylistViewHolder(View view) {
        super(view);
    }
}
