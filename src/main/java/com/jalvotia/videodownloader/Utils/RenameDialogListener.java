/*
 * Dialog button handler that applies the name typed into a rename dialog to one of three kinds of
 * item. Every button first passes the activity and the input's window token to b_2.e; only the
 * positive button reads the text and renames. The handler treats itself as a RenameTarget, whose
 * type picks the branch and whose target holds the item. The item is a file entry, a bookmark row
 * that is also written to the database, or a found-video row.
 */
package com.jalvotia.videodownloader.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.BookmarksFiles.BookMarkActivity;

import app.bookmark.BookmarkAdapter;
import app.bookmark.BookmarkItem;
import app.bookmark.BookmarkViewHolder;
import app.bookmark.MenuItemClickHandler;
import app.bookmark.RenameFileItem;
import app.bookmark.RenameTarget;
import app.browser.FoundVideoViewHolder;
import app.browser.FoundVideosAdapter;
import app.browser.ListItem;
import app.database.BookmarkTable;

import java.util.List;

public abstract class RenameDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    public EditText input;
    public Context context;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // context must be an Activity here or the cast throws, and input must be set before any
        // button is pressed.
        com.google.gson.internal.b_2.e(((Activity) context), input.getWindowToken());
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String newName = input.getText().toString();
            // Only a RenameTarget subclass can use this handler; any other subclass fails this
            // cast.
            RenameTarget renameTarget = (RenameTarget) this;
            Object target = renameTarget.target;
            // the type tells which kind of item is being renamed
            switch (renameTarget.type) {
                case 0: {
                    RenameFileItem it = (RenameFileItem) target;
                    // Both the file's stored name and its visible label change, so the row shows
                    // the new name without a reload.
                    it.file.name = newName;
                    it.label.setText(newName);
                    break;
                }
                case 1: {
                    MenuItemClickHandler it = (MenuItemClickHandler) target;
                    BookmarkViewHolder viewHolder = (BookmarkViewHolder) it.owner;
                    BookmarkAdapter adapter = viewHolder.adapter;
                    int insertPosition = adapter.insertPosition;
                    BookMarkActivity activity = adapter.activity;
                    // A negative insertPosition skips the database and list update and shows only
                    // the cannot-rename toast.
                    if (insertPosition >= 0) {
                        BookmarkTable bookmarkTable = activity.bookmarkTable;
                        // The new title is bound as a parameter, while the table name and
                        // insertPosition are joined into the statement text; for example,
                        // insertPosition 5 updates the row whose oid is 5.
                        bookmarkTable.database.execSQL(
                                "UPDATE " + bookmarkTable.tableName + " SET title = ? WHERE oid = " + insertPosition,
                                new Object[]{newName});
                        BookmarkViewHolder holder = (BookmarkViewHolder) it.owner;
                        // The row is the holder's own; insertPosition is its oid, one more in the root.
                        ((BookmarkItem) holder.adapter.activity.bookmarks.get(holder.i())).title = newName;
                        holder.adapter.a.c(holder.i(), 1);
                        Toast.makeText(holder.adapter.activity,
                                holder.adapter.activity.getApplicationContext().getString(R.string.fileNameChanged),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getApplicationContext().getString(R.string.cantRenamethisFile), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default: {
                    FoundVideoViewHolder it = (FoundVideoViewHolder) target;
                    // widthApplied is reset before the position check, so it is cleared even when
                    // the rename itself is skipped.
                    it.widthApplied = false;
                    Log.d("qazxswedc", "out");
                    // With a negative adapter position the list is left untouched and only the
                    // else log line is written.
                    if (it.getAdapterPosition() >= 0) {
                        FoundVideosAdapter adapter = it.adapter;
                        ((ListItem) ((List) adapter.parent.items).get(it.getAdapterPosition())).name = newName;
                        adapter.a.c(it.getAdapterPosition(), 1);
                    } else {
                        Log.d("qazxswedc", "else");
                    }
                    break;
                }
            }
        }
    }
}
