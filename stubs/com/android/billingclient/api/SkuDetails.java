// Stand-in for the Play Billing SkuDetails (b: its JSON).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {

    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        // Nothing checks that productId and type are present, unlike Play Billing, which throws
        // IllegalArgumentException when either is empty.
        this.b = new JSONObject(json);
    }
}
