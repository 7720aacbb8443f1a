// Stand-in for the UMP form loader.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class l_2 {

    /** The available form. */
    public final AtomicReference<m_2> b;
    /** Makes a form builder. */
    public final i0_2 a = x6.e_2::new;

    public l_2(l0_2 information) {
        this.b = new AtomicReference<>(new m_2(information));
    }
}
