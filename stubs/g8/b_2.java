/* Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder under its shrunk name: e is setTitle, c setPositiveButton, a_2 its params. */
package g8;

import android.content.Context;
import android.content.DialogInterface;

import dialogs.AlertBuilder;
import g.e_2;
import ui.MessageDialog;

public class b_2 extends AlertBuilder {
    public final e_2 a_2;

    public b_2(Context context, int theme) {
        super(context, theme, new e_2());
        a_2 = (e_2) params;
    }

    public b_2 e(CharSequence title) {
        setTitle(title);
        return this;
    }

    public b_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    @Override
    public MessageDialog create() {
        if (a_2.f != null) {
            a_2.message = a_2.f;
        }
        if (a_2.i != null) {
            a_2.negativeButtonText = a_2.i;
            a_2.negativeButtonListener = a_2.j;
        }
        MessageDialog dialog = super.create();
        // No Material background or insets are set on the window, unlike
        // MaterialAlertDialogBuilder.create.
        dialog.setCancelable(a_2.k);
        return dialog;
    }
}
