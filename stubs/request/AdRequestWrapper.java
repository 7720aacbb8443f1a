// Stand-in name for the Mobile Ads AdRequest n6.d_2.
package request;

public final class AdRequestWrapper extends n6.d_2 {

    /** The request as the SDK's internals take it. */
    public final Object adRequest = this;

    public AdRequestWrapper(g2.f_2 builder) {
        super(builder);
    }
}
