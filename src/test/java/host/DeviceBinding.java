/*
 * Sends each bindService call on the shadowed context to the current Device first, and falls back
 * to Robolectric's own binding when no Device is set or Device.bind declines the intent.
 */
package host;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Binding to the app's own services as the device does it: a bind with BIND_AUTO_CREATE creates the service
 * (Device keeps it) and hands the connection the binder its onBind returns. Other binds go to Robolectric.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class DeviceBinding extends ShadowContextImpl {
    @Override
    @Implementation
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        // Because of the short-circuit, super runs only when Device.bind returns false, so a bind
        // that Device takes is never also handed to Robolectric.
        return (Device.current != null && Device.current.bind(service, connection))
                || super.bindService(service, connection, flags);
    }
}
