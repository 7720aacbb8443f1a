// Stand-in for the UMP OnConsentFormLoadFailureListener.
package com.google.android.ump;

import consentsdk.ConsentError;

public interface OnConsentFormLoadFailureListener {

    void b(ConsentError error);
}
