// Stand-in for the UMP UserMessagingPlatform.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.l0_2;
import com.google.android.gms.internal.consent_sdk.m_2;

public final class UserMessagingPlatform {

    private static Context application;
    private static l0_2 information;

    /** The running application's consent information. */
    public static synchronized l0_2 getConsentInformation(Context context) {
        if (information == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            information = new l0_2(application);
        }
        return information;
    }

    /** Shows the consent form only while consent is REQUIRED; otherwise the listener hears a dismissal. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        l0_2 info = getConsentInformation(activity);
        if (info.getConsentStatus() == 2) {
            new m_2(info).show(activity, listener);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
        }
    }
}
