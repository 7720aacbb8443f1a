/*
 * Answers a details query by launching the purchase of its first result from the purchase screen.
 */
package com.jalvotia.videodownloader.activities;

import com.android.billingclient.api.SkuDetails;
import com.jalvotia.videodownloader.MyApplication;

import java.util.ArrayList;

/**
 * Hears the subscription's details asked for by the purchase screen's continue button and starts
 * the purchase of the first one. The outcome reaches InAppScreen.c through MyApplication's
 * pendingActions.
 */
public final class BillingFlowListener implements u2.j_2 {
    public final InAppScreen screen;

    public BillingFlowListener(InAppScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b(u2.f_2 billingResult, ArrayList<?> details) {
        u2.a client = ((MyApplication) screen.getApplicationContext()).adsInitializer;
        // A nonzero result code, null or empty details, or a missing billing client ends the call
        // here, with no purchase and no message.
        if (billingResult.b != 0 || details == null || details.isEmpty() || client == null) {
            return;
        }
        // Only the first entry is bought, whatever else the list holds.
        client.launchBillingFlow(screen, (SkuDetails) details.get(0));
    }
}
