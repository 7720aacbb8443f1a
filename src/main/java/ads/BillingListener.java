/*
 * Forwards each purchase update from the billing client to the listeners registered in the
 * application's shared pendingActions list, and prunes screens that have gone away.
 */
package ads;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.jalvotia.videodownloader.MyApplication;

import java.util.ArrayList;
import java.util.List;

import u2.f_2;
import u2.h_2;

/**
 * The billing client's purchases listener: hands each update to the screens waiting in pendingActions that are
 * still open, and drops the closed ones.
 */
public final class BillingListener implements h_2 {

    public final MyApplication app;

    public BillingListener(MyApplication app) {
        this.app = app;
    }

    @Override
    public void c(f_2 result, List<Purchase> purchases) {
        // The loop runs over a copy, so entries can be removed from pendingActions mid-loop
        // without a ConcurrentModificationException.
        for (Object action : new ArrayList<Object>(app.pendingActions)) {
            // A finishing or destroyed Activity is removed and never called. An open one is called
            // only if it also implements h_2. Entries that are neither are kept but skipped.
            if (action instanceof Activity && (((Activity) action).isFinishing() || ((Activity) action).isDestroyed())) {
                app.pendingActions.remove(action);
            } else if (action instanceof h_2) {
                ((h_2) action).c(result, purchases);
            }
        }
    }
}
