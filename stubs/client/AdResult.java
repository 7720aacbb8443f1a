// Stand-in for a Mobile Ads task result.
package client;

public final class AdResult {

    public Object data;
}
