// Stand-in for the UMP OnConsentFormLoadSuccessListener.
package com.google.android.ump;

import com.google.android.gms.internal.consent_sdk.m_2;

public interface OnConsentFormLoadSuccessListener {

    void onConsentFormLoadSuccess(m_2 form);
}
