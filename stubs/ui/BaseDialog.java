/* Stand-in for androidx.appcompat.app.AppCompatDialog: a platform Dialog. */
package ui;

import android.app.Dialog;
import android.content.Context;

/**
 * Only the platform Dialog here, without the AppCompat delegate that AppCompatDialog uses for its
 * theme and support action bar.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
