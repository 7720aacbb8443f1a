/*
 * Builds the add-bookmark dialog from item and saves the bookmark to the bookmarks database. show
 * must run after item is set: it points file at the same object, takes the name from title or,
 * when that is null or empty, from url, and wires the Rename button to open a RenameTarget of type
 * 0 on this object. Save compresses the icon to PNG bytes when there is one, inserts a link row
 * through a new BookmarkTable, which opens the root folder, and then closes it.
 */
package app.bookmark;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.video.player.music.player.hd.videos.R;

import app.common.ItemHolder;
import app.database.BookmarkTable;

import java.io.ByteArrayOutputStream;

/**
 * The add-bookmark dialog of the browser's bookmark button: shows the page's icon, name and link;
 * Rename changes the name (RenameTarget type 0) and Save adds it to the root bookmarks folder.
 */
public final class RenameFileItem implements DialogInterface.OnClickListener, View.OnClickListener {
    public Activity activity;
    /**
     * Must be set by the caller before show; a null item throws at its first read.
     */
    public ItemHolder item;
    /** The bookmark being named: the item itself. */
    public ItemHolder file;
    public TextView label;

    public RenameFileItem(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        file = item;
        // Because file and item are the same object, this also sets item.name.
        file.name = item.title == null || item.title.isEmpty() ? item.url : item.title;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_add_bookmark, null);
        if (item.icon != null) {
            ((ImageView) view.findViewById(R.id.addBookmarkIcon)).setImageBitmap(item.icon);
        }
        label = view.findViewById(R.id.addBookmarkName);
        label.setText(file.name);
        ((TextView) view.findViewById(R.id.addBookmarkUrl)).setText(item.url);
        view.findViewById(R.id.addBookmarkRename).setOnClickListener(this);
        new AlertDialog.Builder(activity).setTitle("Add bookmark").setView(view)
                .setPositiveButton("Save", this).setNegativeButton("Cancel", null).show();
    }

    /** Rename. */
    @Override
    public void onClick(View v) {
        new RenameTarget(this, activity, file.name, 0);
    }

    /** Save. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // icon stays null when the page has none, and add then stores null in the BLOB column.
        byte[] icon = null;
        if (item.icon != null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // The quality argument of 100 is ignored for PNG, which is lossless.
            item.icon.compress(Bitmap.CompressFormat.PNG, 100, png);
            icon = png.toByteArray();
        }
        BookmarkTable bookmarks = new BookmarkTable(activity);
        // file.name is read when Save is pressed, not when the dialog opened.
        bookmarks.add("link", file.name, item.url, icon);
        bookmarks.close();
        Toast.makeText(activity, "Bookmark added", Toast.LENGTH_SHORT).show();
    }
}
