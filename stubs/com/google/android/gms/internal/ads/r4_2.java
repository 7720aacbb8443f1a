// Stand-in for the Mobile Ads volley RequestQueue.
package com.google.android.gms.internal.ads;

import androidx.datastore.preferences.protobuf.e_2;

public final class r4_2 {

    public final e_2 cache;
    public final km network;

    public r4_2(e_2 cache, km network) {
        this.cache = cache;
        this.network = network;
    }

    /** start. */
    public void d() {
        // Only the cache is initialized; volley's start also launches its cache and network
        // dispatcher threads.
        cache.initialize();
    }
}
