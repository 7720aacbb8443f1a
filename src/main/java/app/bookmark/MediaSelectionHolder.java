/*
 * Carries out the bookmark delete dialog's choice. Any kind other than 0 deletes the menu's row
 * from the current folder's table, reloads the activity's list and then calls the adapter's d().
 */
package app.bookmark;

import android.content.DialogInterface;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.BookmarksFiles.BookMarkActivity;

/**
 * The bookmark delete dialog's buttons: kind 1 deletes the menu's row, kind 0 only closes.
 */
public final class MediaSelectionHolder implements DialogInterface.OnClickListener {
    public final MenuItemClickHandler handler;
    public final int kind;

    public MediaSelectionHolder(MenuItemClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            dialog.dismiss();
            return;
        }
        BookmarkViewHolder holder = (BookmarkViewHolder) handler.owner;
        BookMarkActivity activity = holder.adapter.activity;
        // Row oids are one more than positions in the root, where no up-folder row comes first.
        boolean root = activity.bookmarkTable.currentFolder.equals(activity.getString(R.string.bookmarks_root_folder));
        // Example: in the root, the row at position 2 is oid 3; inside a folder, position 0 is the
        // up-folder row, so position 2 is oid 2.
        activity.bookmarkTable.delete(root ? holder.i() + 1 : holder.i());
        activity.refreshBookmarks();
        holder.adapter.d();
    }
}
