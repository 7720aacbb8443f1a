/*
 * Close-button listener that, unlike ActionClickListener action 0, finishes
 * MyApplication.currentActivity before dismissing and does not check whether an activity is
 * finishing; with no current activity the dialog is only dismissed.
 */
package app.browser;

import android.app.Dialog;
import android.view.View;

/**
 * Finishes the current activity and dismisses the dialog
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (com.jalvotia.videodownloader.MyApplication.currentActivity != null) {
            com.jalvotia.videodownloader.MyApplication.currentActivity.finish();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }


        } else  {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
