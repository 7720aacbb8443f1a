// Stand-in name for the Mobile Ads AdRequest n6.d_2.
package adrequest;

import adbuilder.AdRequestBuilder;

public final class AdRequestWrapper extends n6.d_2 {

    public AdRequestWrapper(AdRequestBuilder builder) {
        super(builder);
    }
}
