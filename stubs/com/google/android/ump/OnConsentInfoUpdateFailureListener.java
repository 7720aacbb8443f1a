// Stand-in for the UMP OnConsentInfoUpdateFailureListener.
package com.google.android.ump;

import consentsdk.ConsentError;

public interface OnConsentInfoUpdateFailureListener {

    void onConsentInfoUpdateFailure(ConsentError error);
}
