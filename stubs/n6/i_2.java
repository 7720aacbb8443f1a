// Stand-in for the Mobile Ads LoadAdError (ads.LoadAdError is its other name).
package n6;

public class i_2 extends k6.w_2 {

    public i_2(int code, String message) {
        super(code, message);
    }
}
