// Stand-in name for the Mobile Ads LoadAdError n6.i_2.
package ads;

public class LoadAdError extends n6.i_2 {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
