// Stand-in name for the Mobile Ads InterstitialAd adloading.AdLoader.
package v6;

import android.content.Context;

public final class a extends ads.AdLoader {

    /** load. */
    public static void a(Context context, String adUnitId, n6.d_2 request, p6.a loadCallback) {
        load(context, adUnitId, request, loadCallback);
    }
}
