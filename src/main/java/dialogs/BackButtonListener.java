/*
 * Adds no behaviour: the dialog and kind pass straight to DismissDialogListener, which decides
 * what each kind does.
 */
package dialogs;

import android.app.Dialog;

import com.jalvotia.videodownloader.activities.DismissDialogListener;

/**
 * The name InAppScreen gives DismissDialogListener: the purchase dialog's cancel (kind 3) dismisses
 * it.
 */
public final class BackButtonListener extends DismissDialogListener {
    public BackButtonListener(Dialog dialog, int kind) {
        super(dialog, kind);
    }
}
