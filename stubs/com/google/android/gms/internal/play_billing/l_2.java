// Stand-in for the Play Billing logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class l_2 {

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
