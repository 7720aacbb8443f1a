// Stand-in for the Play Billing AcknowledgePurchaseParams.
package com.google.android.gms.ads.nonagon.signalgeneration;

/**
 * This is a bare public field, whereas Play Billing's AcknowledgePurchaseParams is made by a
 * builder and read through getPurchaseToken().
 */
public final class d_2 {

    /** Purchase token. */
    public String c;
}
