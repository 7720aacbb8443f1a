/*
 * When a is called with a result whose b field is 0, it queries "subs" for a list that holds only
 * MyApplication.weeklySubscriptionSku. The query goes through the application's adsInitializer,
 * and SkuDetailsHandler receives the answer. It then calls b on the billing client it was built
 * with. Any other result does nothing, and so does c.
 */
package com.jalvotia.videodownloader.activities;

import android.util.Log;

import com.jalvotia.videodownloader.MyApplication;

import java.util.ArrayList;

public final class BillingSetupListener implements u2.b_2 {
    public final SplashActivityNew activity;
    public final u2.a billingClient;

    public BillingSetupListener(SplashActivityNew splashActivityNew, u2.a billingClient) {
        this.activity = splashActivityNew;
        this.billingClient = billingClient;
    }

    @Override // u2.b_2
    public final void a(u2.f_2 billingResult) {
        if (billingResult.b == 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(MyApplication.weeklySubscriptionSku);
            ArrayList arrayList2 = new ArrayList(arrayList);
            v6.a loadedAd = SplashActivityNew.adLoader;
            SplashActivityNew splashActivityNew = this.activity;
            u2.a client = ((MyApplication) splashActivityNew.getApplicationContext()).adsInitializer;
            // adsInitializer may be null. In that case no query is sent, but the call on
            // billingClient below still runs.
            if (client != null) {
                u2.i_2 queryParams = new u2.i_2(1);
                queryParams.a = "subs";
                queryParams.b = arrayList2;
                client.c(queryParams, new SkuDetailsHandler(splashActivityNew, 1));
            }
            Log.e("billingClient", "onBillingSetupFinished: ");
            this.billingClient.b(new com.google.android.exoplayer2.y_2(this, 3));
        }
    }

    @Override // u2.b_2
    public final void c() {
    }
}
