/* Stand-in for androidx.appcompat.app.AlertDialog.Builder under another of its names. */
package app.dialog;

import android.content.Context;

import dialogs.AlertBuilder;

public class AlertDialogBuilder extends AlertBuilder {
    public AlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
