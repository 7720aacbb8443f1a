/*
 * Stand-in for androidx.appcompat.app.AlertController.AlertParams under its shrunk name, as
 * MaterialAlertDialogBuilder (g8.b_2) fills it: f is the message, i and j the negative button's
 * text and listener, k whether the dialog can be cancelled.
 */
package g;

import android.content.DialogInterface;

import ui.AlertParams;

public class e_2 extends AlertParams {
    public CharSequence f;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;
}
