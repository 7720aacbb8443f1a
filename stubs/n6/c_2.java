// Stand-in for the Mobile Ads AdLoader (native ads): a load answers with a placeholder native ad
// after a main-looper post.
package n6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.sl;

import ads.AdCallback;
import app.widget.c_2.OnNativeAdLoadedListener;

public final class c_2 {

    private final Context context;
    private final OnNativeAdLoadedListener nativeAdListener;
    private final AdCallback adListener;

    c_2(Context context, OnNativeAdLoadedListener nativeAdListener, AdCallback adListener) {
        this.context = context;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /** loadAd. */
    public void a(d_2 request) {
        // Ignores the request and never fails, where the Mobile Ads loader can report
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> {
            sl ad = new sl(context, adListener);
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
