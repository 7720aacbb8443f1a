// Stand-in for a class that the renaming gave several uses: as new c_2() it is ExoPlayer's
// MediaItem.Builder (b = the URI, a() = build); as new c_2(0) a holder of views (a..m), as
// WelcomeActivity uses it; ServiceBridge reads its a; as c_2.b(context) UMP's component holder, whose f
// makes the consent form loader for the application's consent information.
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

    /** UMP's components for the application: f (an i0_2) makes the form loader. */
    public static c_2 b(android.content.Context context) {
        c_2 components = new c_2(0);
        components.f = (i0_2) () -> new l_2(com.google.android.ump.UserMessagingPlatform.getConsentInformation(context));
        return components;
    }

    /** MediaItem.Builder.build(). */
    public h1_2 a() {
        return new h1_2((Uri) b);
    }
}
