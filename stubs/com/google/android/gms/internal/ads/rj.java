// Stand-in for the Mobile Ads mediation adapter creator (this stand-in has no adapters).
package com.google.android.gms.internal.ads;

public final class rj {
}
