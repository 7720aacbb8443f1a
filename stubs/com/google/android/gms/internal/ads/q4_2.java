// Stand-in for a Mobile Ads volley request.
package com.google.android.gms.internal.ads;

public class q4_2 {

    /** Method: 0 GET, 1 POST. */
    public final int d;
    public final String f;

    public q4_2(int method, String url) {
        this.d = method;
        this.f = url;
    }
}
