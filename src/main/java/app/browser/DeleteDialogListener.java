/*
 * Handles the two buttons of the found-video delete confirmation: mode 0 does nothing, and any
 * other mode removes the holder's row from the shared list and refreshes the views.
 */
package app.browser;

import android.content.DialogInterface;

import java.util.List;

public final class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FoundVideoViewHolder holder;

    public DeleteDialogListener(FoundVideoViewHolder foundVideoViewHolder, int mode) {
        this.mode = mode;
        this.holder = foundVideoViewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                break;
            default:
                FoundVideoViewHolder foundVideoViewHolder = this.holder;
                List video_list_found = foundVideoViewHolder.adapter.parent.items;
                // Removes the entry at the index the holder's i() returns, then clears the
                // expanded selection, since indices after it shift.
                video_list_found.remove(foundVideoViewHolder.i());
                FoundVideosAdapter adapter = foundVideoViewHolder.adapter;
                adapter.selectedIndex = -1;
                adapter.d();
                adapter.parent.browser.refreshFoundVideos();
                break;
        }
    }
}
