/*
 * Only logs result.b under the tag InAppScreen. c is static so it can log without a listener
 * instance; onAcknowledgePurchaseResponse just hands its result to c.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import u2.f_2;

/**
 * Hears whether a purchase was acknowledged. The purchase is already stored as made, so the answer
 * is only logged.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public static void c(f_2 result) {
        Log.d("InAppScreen", "acknowledgePurchase: " + result.b);
    }

    @Override
    public void onAcknowledgePurchaseResponse(f_2 result) {
        c(result);
    }
}
