// Stand-in for the Mobile Ads AdError.
package k6;

public class w_2 {

    public final int code;
    public final String message;

    public w_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Plain text here; Mobile Ads' AdError.toString gives JSON.
     */
    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
