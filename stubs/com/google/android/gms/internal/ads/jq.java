// Stand-in for the Mobile Ads client utilities.
package com.google.android.gms.internal.ads;

public final class jq {
}
