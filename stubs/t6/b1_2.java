// Stand-in for the Mobile Ads settings manager (the SDK's remote side): it has no adapters, so
// initialization completes on the next main-looper turn.
package t6;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.rj;

public final class b1_2 {

    private i2_2 initListener;
    public rj adapterCreator;
    public v2_2 requestConfiguration;

    /** setOnAdapterInitializationListener. */
    public void d1(i2_2 listener) throws RemoteException {
        initListener = listener;
    }

    /** registerAdapterCreator. */
    public void k1(rj creator) throws RemoteException {
        adapterCreator = creator;
    }

    /** setRequestConfiguration. */
    public void W0(v2_2 configuration) throws RemoteException {
        requestConfiguration = configuration;
    }

    public void initialize() {
        i2_2 listener = initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::a);
        }
    }
}
