// Stand-in for the UMP ConsentForm: showing it records consent as obtained.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.OnConsentFormDismissedListener;

public final class m_2 {

    private final l0_2 information;

    public m_2(l0_2 information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // No form appears and no choice is awaited, unlike UMP.
        information.a.b.edit().putInt("consent_status", 3).apply();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
