// Stand-in for the Mobile Ads request-configuration parcel.
package t6;

import n6.m_2;

public final class v2_2 {

    public final m_2 configuration;

    public v2_2(m_2 configuration) {
        this.configuration = configuration;
    }
}
