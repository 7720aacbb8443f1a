// Stand-in name for the Mobile Ads InterstitialAd adloading.AdLoader.
package ads;

import android.app.Activity;

public class AdLoader extends adloading.AdLoader {

    public void show(Activity activity) {
        c(activity);
    }

    public void setCallback(n6.q_2 callback) {
        b(callback);
    }
}
