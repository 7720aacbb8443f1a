// Stand-in for the UMP component provider.
package com.google.android.gms.internal.consent_sdk;

public interface i0_2 {

    Object a();
}
