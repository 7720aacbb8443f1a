// Stand-in for the Mobile Ads debug gesture kinds.
package com.google.android.gms.internal.ads;

public enum zzdsv {
    SHAKE, FLICK, NONE
}
