// Stand-in for the Mobile Ads NativeAd (com.google.android.gms.internal.ads.sl implements it).
package app.widget;

public abstract class c_2 {

    /** NativeAd.OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(c_2 nativeAd);
    }

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();
}
