// Stand-in for the Play Billing acknowledgePurchase call.
package u2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.google.android.gms.ads.nonagon.signalgeneration.d_2;

import java.util.concurrent.Callable;

public final class q_2 implements Callable<Object> {

    public final a client;
    public final int kind;
    public final d_2 params;
    public final AcknowledgePurchaseResponseListener listener;

    public q_2(a client, int kind, d_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.kind = kind;
        this.params = params;
        this.listener = listener;
    }

    /** Records the acknowledgement and answers OK on the client's handler. */
    @Override
    public Object call() {
        // Any token is recorded and answered OK without asking the store, while the real call goes
        // to the Play Store, which can refuse it.
        client.acknowledged.add(params.c);
        client.e().post(() -> listener.onAcknowledgePurchaseResponse(new f_2(0, "")));
        return null;
    }
}
