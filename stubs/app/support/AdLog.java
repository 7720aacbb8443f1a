// Stand-in for the Mobile Ads log.
package app.support;

import android.util.Log;

public final class AdLog {

    public static void log(String message) {
        Log.d("Ads", message);
    }
}
