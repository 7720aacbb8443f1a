// Stand-in for the UMP form-load request.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.OnConsentFormLoadFailureListener;
import com.google.android.ump.OnConsentFormLoadSuccessListener;

public final class j_2 {

    private final m_2 form;

    public j_2(m_2 form) {
        this.form = form;
    }

    /** Loads the form; the outcome reaches one listener on the main looper. */
    public void a(OnConsentFormLoadSuccessListener onSuccess, OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Nothing is fetched, so a present form always loads, where UMP downloads the form and
            // may fail.
            if (form != null) {
                onSuccess.onConsentFormLoadSuccess(form);
            } else {
                onFailure.b(new zzi(3, "No available form can be built.").zza());
            }
        });
    }
}
