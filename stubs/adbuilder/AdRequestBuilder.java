// Stand-in name for the Mobile Ads AdRequest.Builder g2.f_2.
package adbuilder;

public final class AdRequestBuilder extends g2.f_2 {

    public AdRequestBuilder(int kind) {
        super(kind);
    }
}
