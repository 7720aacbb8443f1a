// Stand-in for the Mobile Ads InterstitialAd (ads.AdLoader and v6.a are its other names). There is
// no ad network: a load answers with a plain loaded ad after a main-looper post, and show reports
// shown, then dismissed.
package adloading;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private n6.q_2 callback;
    private boolean shown;

    /**
     * Answers every load with a new v6.a one main-looper post later; the Mobile Ads SDK loads over
     * the network and can fail.
     */
    public static void load(Context context, String adUnitId, n6.d_2 request, p6.a loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new v6.a()));
    }

    /** setFullScreenContentCallback; the callback set when an event is delivered receives it. */
    public void b(n6.q_2 callback) {
        this.callback = callback;
    }

    /** show: an ad shows once; a second show fails. */
    public void c(Activity activity) {
        if (shown) {
            handler.post(() -> {
                if (callback != null) {
                    callback.c(new k6.w_2(3, "The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        handler.post(() -> {
            if (callback != null) {
                callback.e();
                callback.d();
            }
        });
        handler.post(() -> {
            if (callback != null) {
                callback.b();
            }
        });
    }
}
