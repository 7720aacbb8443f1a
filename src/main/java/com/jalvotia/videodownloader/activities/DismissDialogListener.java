/*
 * Click listener that only dismisses the dialog it was built with; index 0 and every other index
 * do the same, so the value passed in does not matter.
 */
package com.jalvotia.videodownloader.activities;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final int index;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
