// Stand-in for the Mobile Ads debug ad preloader: it keeps which ad units have been loaded.
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdFormat;

import java.util.HashSet;
import java.util.Set;

public final class AdsHelper {

    private final Set<String> loaded = new HashSet<>();

    public synchronized boolean isReady(Context context, String adUnitId, AdFormat format) {
        return loaded.contains(adUnitId + "/" + format);
    }

    public synchronized void loadAd(Context context, String adUnitId, AdFormat format) {
        loaded.add(adUnitId + "/" + format);
    }

    /** Preloads ads for the given configuration; there is no ad network, so this is logged. */
    public static void preload(Context context, Object configuration, boolean persist, boolean replace) {
        Log.d("Ads", "Preload " + configuration);
    }
}
