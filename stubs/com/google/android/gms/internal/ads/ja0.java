// Stand-in for the Mobile Ads debug gesture settings.
package com.google.android.gms.internal.ads;

public final class ja0 {

    public zzdsv gesture = zzdsv.NONE;
    public boolean enabled;

    /** Debug signals are enabled. */
    public boolean f() {
        return enabled;
    }

    /** Sets the debug gesture. */
    public void j(zzdsv gesture, boolean enabled) {
        this.gesture = gesture;
        this.enabled = enabled;
    }
}
