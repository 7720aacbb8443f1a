// Stand-in for the Mobile Ads debug dialog's Close button.
package app.support;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {

    public static final DialogCloseListener INSTANCE = new DialogCloseListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
