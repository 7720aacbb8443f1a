// Stand-in for the Mobile Ads AdRequest (adrequest. and request.AdRequestWrapper are its other names).
package n6;

public class d_2 {

    public final g2.f_2 builder;

    public d_2(g2.f_2 builder) {
        this.builder = builder;
    }
}
