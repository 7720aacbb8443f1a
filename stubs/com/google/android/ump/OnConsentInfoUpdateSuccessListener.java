// Stand-in for the UMP OnConsentInfoUpdateSuccessListener.
package com.google.android.ump;

public interface OnConsentInfoUpdateSuccessListener {

    void onConsentInfoUpdateSuccess();
}
