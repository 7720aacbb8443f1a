// Stand-in for the UMP UserMessagingPlatform.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.l0_2;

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
}
