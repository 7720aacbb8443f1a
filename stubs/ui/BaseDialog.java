package ui;

import android.app.Dialog;
import android.content.Context;

/* Stand-in for androidx.appcompat.app.AppCompatDialog: a platform Dialog. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
