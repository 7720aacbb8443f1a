package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i1.l1_2;

/**
 * Holder for a folder_video_list row; FolderVideoAdapter2.h assigns every field after
 * construction.
 */
public final class FolderVideoViewHolder2 extends l1_2 {
    public ImageView actionButton;
    public ImageView menuButton;
    public ImageView musicImage;
    public TextView size;
    public TextView duration;
    public TextView title;
    public RelativeLayout topLayout;
    public RelativeLayout videoLayout;

    public FolderVideoViewHolder2(View itemView) {
        super(itemView);
    }

}
