// Stand-in for the Play Billing Purchase (c: its JSON).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {

    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** getPurchaseState: 2 PENDING for a stored state 4, else 1 PURCHASED. */
    public int a() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }
}
