/*
 * Once the billing connection is ready, asks for the weekly subscription's details so the purchase
 * screen can show its price.
 */
package com.jalvotia.videodownloader.activities;

import com.jalvotia.videodownloader.MyApplication;

import java.util.ArrayList;

/**
 * The purchase screen's billing connection. Once it is set up, the weekly subscription's details
 * are asked for, and SkuDetailsHandler 0 shows its price.
 */
public final class BillingStateListener implements u2.b_2 {
    public final InAppScreen screen;

    public BillingStateListener(InAppScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(u2.f_2 billingResult) {
        // Only result code 0 goes on; any other code leaves the price unset, and nothing retries.
        if (billingResult.b != 0) {
            return;
        }
        u2.a client = ((MyApplication) screen.getApplicationContext()).adsInitializer;
        if (client == null) {
            return;
        }
        ArrayList<String> skus = new ArrayList<>();
        skus.add(MyApplication.weeklySubscriptionSku);
        // The query names the "subs" type and a list with the single weekly SKU.
        u2.i_2 queryParams = new u2.i_2(1);
        queryParams.a = "subs";
        queryParams.b = skus;
        client.c(queryParams, new SkuDetailsHandler(screen, 0));
    }

    @Override
    public void c() {
    }
}
