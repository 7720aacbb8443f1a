// Stand-in for the Mobile Ads AppOpenAd. There is no ad network: a load answers with a plain loaded
// ad after a main-looper post, and show reports shown, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class r9_2 {

    /** Holds the full-screen content callback. */
    public static final class CallbackHolder {
        public n6.q_2 c;
    }

    public final CallbackHolder b = new CallbackHolder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean shown;

    /** load. */
    public static void a(Context context, String adUnitId, n6.d_2 request, p6.a loadCallback) {
        // Every load succeeds after a main-looper post, and the ad unit and request are ignored,
        // unlike AppOpenAd.load, which can fail.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new r9_2()));
    }

    /** show: an ad shows once; a second show fails. */
    public void b(Activity activity) {
        if (shown) {
            handler.post(() -> {
                if (b.c != null) {
                    b.c.c(new k6.w_2(3, "The ad has already been shown."));
                }
            });
            return;
        }
        shown = true;
        handler.post(() -> {
            if (b.c != null) {
                b.c.e();
                b.c.d();
            }
        });
        handler.post(() -> {
            if (b.c != null) {
                b.c.b();
            }
        });
    }
}
