// Stand-in for the Mobile Ads AdLoader.Builder (native ads).
package n6;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ye;

import ads.AdCallback;
import app.widget.c_2.OnNativeAdLoadedListener;

public final class b_2 {

    /** The builder's SDK side, which takes the native ad options. */
    public final class Options {
        /** withNativeAdOptions. */
        public void z0(ye options) throws RemoteException {
            nativeAdOptions = options;
        }
    }

    public final Options b = new Options();
    private final Context context;
    private OnNativeAdLoadedListener nativeAdListener;
    private AdCallback adListener;
    public ye nativeAdOptions;

    public b_2(Context context, String adUnitId) {
        this.context = context;
    }

    /** forNativeAd. */
    public b_2 b(OnNativeAdLoadedListener listener) {
        nativeAdListener = listener;
        return this;
    }

    /** withAdListener. */
    public b_2 c(AdCallback listener) {
        adListener = listener;
        return this;
    }

    /** build. */
    public c_2 a() {
        // Drops the ad unit id and any options given to z0, which the Mobile Ads builder applies
        // to its loads.
        return new c_2(context, nativeAdListener, adListener);
    }
}
