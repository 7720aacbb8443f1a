// Stand-in for Mobile Ads flag holders whose values are fixed at build time.
package com.google.android.gms.internal.ads;

public final class yd {

    public static final yd a = new yd(Boolean.FALSE);
    public static final yd b = new yd(Boolean.FALSE);
    public static final yd j = new yd(Boolean.FALSE);

    private final Object value;

    private yd(Object value) {
        this.value = value;
    }

    public Object h() {
        return value;
    }
}
