// Stand-in for the UMP OnConsentFormDismissedListener.
package com.google.android.ump;

import consentsdk.ConsentError;

public interface OnConsentFormDismissedListener {

    /** error is null when the form closed normally. */
    void onConsentFormDismissed(ConsentError error);
}
