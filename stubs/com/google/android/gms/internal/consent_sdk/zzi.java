// Stand-in for the UMP internal error.
package com.google.android.gms.internal.consent_sdk;

import consentsdk.ConsentError;

public final class zzi extends Exception {

    public final int code;

    public zzi(int code, String message) {
        super(message);
        this.code = code;
    }

    /** As a FormError. */
    public ConsentError zza() {
        return new ConsentError(code, getMessage());
    }
}
