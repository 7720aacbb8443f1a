// Stand-in for androidx.core.app.ServiceCompat.startForeground as the shrinker left it: the one call's
// id (101) and type (media playback) inlined.
package androidx.core.view;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class v1_2 {
    public static void r(Service service, Notification notification) {
        // No API level check, unlike ServiceCompat, which makes the two-argument startForeground
        // call before Android 10.
        service.startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }
}
