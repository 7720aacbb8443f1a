// Stand-in for the Play Billing timeout Runnable (kind 11: acknowledgePurchase timed out).
package l;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import u2.a;
import u2.f_2;

public final class j_2 implements Runnable {

    public final a client;
    public final AcknowledgePurchaseResponseListener listener;
    public final int kind;
    public final int flags;

    public j_2(a client, AcknowledgePurchaseResponseListener listener, int kind, int flags) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
        this.flags = flags;
    }

    /**
     * Client, kind and flags go unused; Play Billing also logs the timeout.
     */
    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(new f_2(-3, "Timeout communicating with service."));
    }
}
