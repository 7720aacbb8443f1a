// Stand-in for the Play Billing PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(u2.f_2 result, List<Purchase> purchases);
}
