/*
 * Receives the ads SDK's initialization result and writes its status to the debug log under the
 * "MyApplication" tag; nothing else happens.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the Mobile Ads SDK has initialized; the app only logs it. */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(Object status) {
        Log.d("MyApplication", "Mobile Ads initialized: " + status);
    }
}
