// Stand-in for the Mobile Ads OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/**
 * Its callback takes a plain Object, where the Mobile Ads interface passes an
 * InitializationStatus.
 */
public interface OnInitializationCompleteListener {

    /** status: the adapter statuses (t6.j2_2.c()). */
    void onInitializationComplete(Object status);
}
