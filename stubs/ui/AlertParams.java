/* Stand-in for androidx.appcompat.app.AlertController.AlertParams: what an alert builder has been given. */
package ui;

import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence[] items;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener itemListener;
}
