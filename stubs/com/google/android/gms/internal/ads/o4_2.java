// Stand-in for a Mobile Ads volley network response.
package com.google.android.gms.internal.ads;

public final class o4_2 {

    public final int statusCode;
    public final byte[] data;

    public o4_2(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
