// Stand-in for the UMP form builder.
package x6;

import com.google.android.gms.internal.consent_sdk.i0_2;
import com.google.android.gms.internal.consent_sdk.j_2;
import com.google.android.gms.internal.consent_sdk.m_2;

public final class e_2 {

    /** The form to load. */
    public m_2 f;
    /** Makes the load request for f. */
    public final i0_2 p = () -> new j_2(f);

    /** build. */
    public e_2 u() {
        return this;
    }
}
