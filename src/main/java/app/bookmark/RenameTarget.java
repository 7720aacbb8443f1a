/*
 * Shows a rename dialog as soon as it is constructed. This object is the positive, negative and
 * dismiss listener of that dialog, and RenameDialogListener supplies the click handling for the
 * given type. The inherited context and input fields are set before the dialog is built, since
 * onDismiss reads both.
 */
package app.bookmark;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.jalvotia.videodownloader.Utils.RenameDialogListener;

/**
 * The rename dialog, shown by the constructor: an input holding currentName; OK renames target as
 * RenameDialogListener does for type (0 new bookmark, 1 bookmark row, 2 found video).
 */
public final class RenameTarget extends RenameDialogListener {
    public final Object target;
    public final int type;

    public RenameTarget(Object target, Activity activity, String currentName, int type) {
        this.target = target;
        this.type = type;
        this.context = activity;
        this.input = new EditText(activity);
        input.setText(currentName);
        // The whole current name is selected on focus, so typing replaces it.
        input.setSelectAllOnFocus(true);
        new AlertDialog.Builder(activity).setTitle("Rename").setView(input)
                .setPositiveButton("OK", this).setNegativeButton("Cancel", this)
                .setOnDismissListener(this).show();
    }

    /** Closing the dialog any way takes the keyboard away. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        com.google.gson.internal.b_2.e((Activity) context, input.getWindowToken());
    }
}
