/*
 * Runs the rename in a fixed order: check and rename on disk, update the owner's list item, rescan
 * both paths, look up the new media-store id, redraw every list in the window, then show a toast.
 * The owner supplies the context, the list and the index of the item being changed.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Utils.FileActionClickListener;
import com.jalvotia.videodownloader.Utils.MediaScanListener;

import java.io.File;

/**
 * OK of the "Rename to" prompt: renames the file in its folder, keeping its extension, and the
 * item in the owner's list. An empty name, or a file that cannot be renamed, gets the can't-rename
 * message; the old name leaves everything as it is.
 */
public final class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final FileActionClickListener owner;
    public final EditText input;
    public final File file;
    public final String oldName;

    public RenameConfirmListener(FileActionClickListener owner, EditText input, File file, String oldName) {
        this.owner = owner;
        this.input = input;
        this.file = file;
        this.oldName = oldName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = owner.context;
        // Trimmed before comparing, so " clip " against an old name "clip" counts as unchanged and
        // returns with no message.
        String newName = input.getText().toString().trim();
        if (newName.equals(oldName)) {
            return;
        }
        String name = file.getName();
        // The extension comes from the last dot of the current name: "a.b.mp4" renamed to "c"
        // gives "c.mp4"; a name with no dot gets no extension.
        File renamed = new File(file.getParentFile(), newName + (name.contains(".") ? name.substring(name.lastIndexOf(".")) : ""));
        // The checks short-circuit: renameTo runs only for a non-empty name whose target path is
        // free, and any failure ends here with the list untouched.
        if (newName.isEmpty() || renamed.exists() || !file.renameTo(renamed)) {
            Toast.makeText(context, context.getString(R.string.cantRenamethisFile), Toast.LENGTH_SHORT).show();
            return;
        }
        MediaFiles item = (MediaFiles) owner.mediaList.get(owner.index);
        // Lists loaded with the file name as title keep it so; the others keep the name alone.
        item.title = item.title != null && item.title.equals(item.displayName) ? renamed.getName() : newName;
        item.displayName = renamed.getName();
        item.data = renamed.getPath();
        // Scans both the old and the new path, so the store can drop the one and add the other.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath(), renamed.getPath()}, null, new MediaScanListener());
        // The media store lists the renamed file under a new id, the one a later delete needs.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_id"}, "_data = ?", new String[]{renamed.getPath()}, null)) {
            // If the store has no row for the new path yet, item.id keeps its old value.
            if (cursor != null && cursor.moveToFirst()) {
                item.id = cursor.getString(0);
            }
        }
        if (context instanceof Activity) {
            refreshLists(((Activity) context).getWindow().getDecorView());
        }
        Toast.makeText(context, context.getString(R.string.fileNameChanged), Toast.LENGTH_SHORT).show();
    }

    /** Rebinds the rows of every list on the screen, so the renamed item shows its new name. */
    private static void refreshLists(View view) {
        // Stops at the first RecyclerView with an adapter on each branch, so lists inside its rows
        // are not reached; a RecyclerView without an adapter is searched as an ordinary ViewGroup.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).getAdapter().notifyDataSetChanged();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                refreshLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
