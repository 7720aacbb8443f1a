// Stand-in for the UMP ConsentInformation. No consent form is needed where this stand-in runs: an
// info update makes the status NOT_REQUIRED (1), so ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

public final class l0_2 {

    /** Persisted consent state: "consent_status" 0 UNKNOWN, 1 NOT_REQUIRED, 2 REQUIRED, 3 OBTAINED. */
    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences preferences) {
            this.b = preferences;
        }
    }

    public final Store a;
    /** Guards e. */
    public final Object d = new Object();
    /** The info has been updated in this process. */
    public boolean e;

    public l0_2(Context context) {
        this.a = new Store(context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE));
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any stored status but 3 becomes 1 with no server call, so REQUIRED (2) never arises
            // and onFailure is never called, unlike UMP, which fetches the status.
            if (a.b.getInt("consent_status", 0) != 3) {
                a.b.edit().putInt("consent_status", 1).apply();
            }
            synchronized (d) {
                e = true;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** The status, or 0 (UNKNOWN) before an update. */
    public int getConsentStatus() {
        synchronized (d) {
            if (!e) {
                return 0;
            }
        }
        return a.b.getInt("consent_status", 0);
    }

    /** True once consent is not required or obtained (the stored status counts across runs). */
    public boolean canRequestAds() {
        int status = a.b.getInt("consent_status", 0);
        return status == 1 || status == 3;
    }
}
