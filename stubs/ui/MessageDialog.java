/* Stand-in for androidx.appcompat.app.AlertDialog: the platform alert dialog (title, message, view, buttons). */
package ui;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog extends AlertDialog {
    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }
}
