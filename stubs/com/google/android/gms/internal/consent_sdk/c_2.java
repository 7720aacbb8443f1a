// Stand-in for a class that the renaming gave several uses: as new c_2() it is ExoPlayer's
// MediaItem.Builder (b = the URI, a() = build); as new c_2(0) a holder of views (a..m), as
// WelcomeActivity uses it; ServiceBridge reads its a.
package com.google.android.gms.internal.consent_sdk;

import android.net.Uri;

import com.google.android.exoplayer2.h1_2;

public class c_2 {
    public final int kind;
    public Object a, b, c, d, e, f, g, h, i, j, k, l, m;

    public c_2() {
        this(-1);
    }

    public c_2(int kind) {
        this.kind = kind;
    }

    /** MediaItem.Builder.build(). */
    public h1_2 a() {
        return new h1_2((Uri) b);
    }
}
