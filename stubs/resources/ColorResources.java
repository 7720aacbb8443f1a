// Stand-in for androidx.core.content.ContextCompat under another name (the one class is ContextCompat).
package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResources extends ContextCompat {
    /** checkSelfPermission */
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
