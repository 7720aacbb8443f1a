// Stand-in for the Mobile Ads debug-gesture dialog helper.
package app.support;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.ja0;

public final class DebugDialogHelper {

    public Context context;
    public String debugInfo;
    public String adUnitId;
    public AdFormat adFormat;
    public ja0 settings = new ja0();

    /** Ends the debug session. */
    public void finish() {
        Log.d("Ads", "Debug dialog finished for " + adUnitId);
    }
}
