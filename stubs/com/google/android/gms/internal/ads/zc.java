// Stand-in for the Mobile Ads flag registry. No flags are fetched, so each keeps its default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zc {

    /** Initialize on a background thread. */
    public static final vc N8 = new vc(Boolean.FALSE);
    /** URL pattern of requests that Play services may answer (matches nothing). */
    public static final vc H3 = new vc("(?!)");
    /** Handle display cutouts. */
    public static final vc S0 = new vc(Boolean.FALSE);
    public static final vc i7 = new vc(Boolean.FALSE);
    /** Generate query info on a background thread. */
    public static final vc O8 = new vc(Boolean.FALSE);

    /** Loads the flag values; with no flag service the defaults stay. */
    public static void a(Context context) {
    }
}
