// Stand-in for androidx.core.content.ContextCompat under its shrunk name (the one class is ContextCompat).
package b0;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class h_2 extends ContextCompat {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /** getColorStateList */
    public static ColorStateList b(Context context, int id) {
        return getColorStateList(context, id);
    }
}
