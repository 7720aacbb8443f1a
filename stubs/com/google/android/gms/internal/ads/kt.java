// Stand-in for a Mobile Ads web-view type (the ad web view).
package com.google.android.gms.internal.ads;

public class kt {
}
