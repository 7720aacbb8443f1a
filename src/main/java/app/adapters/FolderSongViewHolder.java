/*
 * Holds no logic: each public view field is null from the constructor, so code that touches a
 * field before it is assigned fails with NullPointerException.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i1.l1_2;

/**
 * Holder for a folder_video_list row; FolderSongAdapter.h assigns every field after
 * construction.
 */
public final class FolderSongViewHolder extends l1_2 {
    public ImageView actionButton;
    public ImageView menuButton;
    public ImageView musicImage;
    public TextView size;
    public TextView duration;
    public TextView title;
    public RelativeLayout topLayout;
    public RelativeLayout videoLayout;

    public FolderSongViewHolder(View itemView) {
        super(itemView);
    }

}
