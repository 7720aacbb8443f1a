/*
 * Runnable that builds and shows an alert dialog from a stored message, a title choice and a
 * button layout.
 */
package app.support;

import android.app.AlertDialog;
import android.content.Context;

import services.AppServices;

/** Creates and shows errors and info dialogs. */
public final class ErrorDialogTask implements Runnable {

    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean neutralOnly;

    public ErrorDialogTask(Context context, String message, boolean isError, boolean neutralOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    /** Shows the dialog. */
    @Override
    public final void run() {

        DialogUtils dialogUtils = AppServices.INSTANCE.dialogUtils;
        AlertDialog.Builder builder = dialogUtils.createAlertBuilder(context);
        builder.setMessage(message);
        if (isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }
        // With neutralOnly set there is a single Dismiss button; otherwise Learn More uses
        // PlaybackSpeedListener kind 2, which reads this task's context to open the help link.
        if (neutralOnly) {
            // A null listener leaves the button with nothing to do beyond closing the dialog.
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new PlaybackSpeedListener(this, 2));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }


}
