// Stand-in for the Mobile Ads AdFormat.
package com.google.android.gms.ads;

/**
 * It has no constants, unlike the Mobile Ads AdFormat, which lists formats such as BANNER and
 * INTERSTITIAL.
 */
public enum AdFormat {
}
