// Stand-in for the Mobile Ads store (settings and exception reports).
package com.google.android.gms.internal.ads;

import android.util.Log;

import app.support.CutoutSettings;

public final class dq {

    private final CutoutSettings cutoutSettings = new CutoutSettings();

    public CutoutSettings c() {
        return cutoutSettings;
    }

    /** Reports an exception caught at the named place. */
    public void g(String place, Throwable error) {
        Log.w("Ads", place, error);
    }
}
