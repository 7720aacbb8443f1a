// Stand-in for androidx.core.app.ActivityCompat.requestPermissions.
package permissions;

import android.app.Activity;

public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23, where ActivityCompat also answers on older releases.
        activity.requestPermissions(permissions, requestCode);
    }
}
