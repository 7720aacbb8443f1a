/*
 * Field-only holder for a music row: three text views, three image views and two layouts for the
 * adapter to fill and wire. It adds nothing to l1_2 beyond passing the row view up.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i1.l1_2;

/**
 * The constructor leaves every view null; MusicListAdapter.h assigns them from
 * R.layout.folder_video_list before binding.
 */
public final class MusicListViewHolder extends l1_2 {
    public TextView titleText;

    public TextView durationText;
    public TextView sizeText;

    public ImageView menuButton;
    public ImageView playButton;
    public ImageView musicImage;

    public RelativeLayout topLayout;
    public RelativeLayout videoLayout;

    public MusicListViewHolder(View view) {
        super(view);
    }
}
