// Stand-in for the Mobile Ads AdRequest.Builder (adbuilder., requests. and builders.AdRequestBuilder
// are its other names).
package g2;

public class f_2 {

    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
