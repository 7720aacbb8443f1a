// Stand-in for the Mobile Ads NativeAdOptions parcel. The placeholder ad has one fixed form, so the
// options change nothing.
package com.google.android.gms.internal.ads;

public final class ye {

    /**
     * Every argument is dropped; the real parcel stores each.
     */
    public ye(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed) {
    }
}
