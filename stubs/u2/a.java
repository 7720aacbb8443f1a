// Stand-in for the Play Billing BillingClient. There is no store: it connects at once, sells one
// product (the weekly subscription with a free trial), owns no purchases, and every purchase flow
// ends as cancelled by the user. Only a test may make a flow succeed, through setTestPurchase.
package u2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class a {

    /** The client's event log. */
    public static final class Logger {
        public void H(Object entry) {
            Log.d("BillingClient", String.valueOf(entry));
        }
    }

    /** The store's catalogue. */
    private static final String[] PRODUCTS = {
        "{\"productId\":\"weekly_subscription\",\"type\":\"subs\",\"title\":\"Weekly subscription\","
            + "\"description\":\"No ads\",\"price\":\"$1.99\",\"price_amount_micros\":1990000,"
            + "\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1W\",\"freeTrialPeriod\":\"P3D\"}"
    };

    private static Purchase testPurchase;

    public final Logger f = new Logger();
    /** Acknowledging purchases is supported. */
    public final boolean l = true;
    /** Tokens of acknowledged purchases. */
    public final Set<String> acknowledged = new HashSet<>();
    private final h_2 purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /**
     * The context is ignored here, while the real client uses it to bind to the Play Store billing
     * service.
     */
    public a(Context context, h_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the next purchase flow completes with this purchase instead of being cancelled. */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    /** isReady. */
    public boolean a() {
        return ready;
    }

    /** startConnection. */
    public void d(b_2 listener) {
        // Nothing is bound. After one main-looper post the client is ready and reports OK, and the
        // disconnect callback c is never called, unlike a real client, which calls it when the
        // service drops.
        handler.post(() -> {
            ready = true;
            listener.a(new f_2(0, ""));
        });
    }

    /** queryPurchasesAsync for subscriptions: this store holds none. */
    public void b(PurchasesResponseListener listener) {
        handler.post(() -> listener.onQueryPurchasesResponse(ready ? new f_2(0, "") : m_2.l, new ArrayList<>()));
    }

    /** querySkuDetailsAsync: the catalogue's products of the given type and ids. */
    public void c(i_2 params, j_2 listener) {
        handler.post(() -> {
            if (!ready) {
                listener.b(m_2.l, null);
                return;
            }
            ArrayList<SkuDetails> details = new ArrayList<>();
            try {
                for (String json : PRODUCTS) {
                    SkuDetails product = new SkuDetails(json);
                    if (product.b.optString("type").equals(params.a)
                            && params.b != null && params.b.contains(product.b.optString("productId"))) {
                        details.add(product);
                    }
                }
            } catch (JSONException e) {
                listener.b(g(), null);
                return;
            }
            listener.b(new f_2(0, ""), details);
        });
    }

    /**
     * launchBillingFlow: the result reaches the PurchasesUpdatedListener on the main looper, as
     * USER_CANCELED (1) unless a test set a purchase.
     */
    public f_2 launchBillingFlow(Activity activity, SkuDetails product) {
        if (!ready) {
            return m_2.l;
        }
        Purchase purchase = testPurchase;
        testPurchase = null;
        // No purchase screen opens, and the activity and product go unused. The real client shows
        // the Play purchase screen for the product.
        handler.post(() -> {
            if (purchase == null) {
                purchasesUpdatedListener.c(new f_2(1, "User canceled."), null);
            } else {
                ArrayList<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                purchasesUpdatedListener.c(new f_2(0, ""), purchases);
            }
        });
        return new f_2(0, "");
    }

    public Handler e() {
        return handler;
    }

    /** The result for a call that could not be started. */
    public f_2 g() {
        return new f_2(6, "An internal error occurred.");
    }

    /** Runs task on the handler; onTimeout runs instead if it has not run within timeoutMillis. */
    public Future<Object> i(Callable<Object> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Object> future = new FutureTask<>(task);
        handler.post(future);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }
}
