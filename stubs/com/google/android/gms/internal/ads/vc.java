// Stand-in for a Mobile Ads feature flag with its default value.
package com.google.android.gms.internal.ads;

public final class vc {

    public final Object defaultValue;

    public vc(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
