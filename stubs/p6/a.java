// Stand-in for the Mobile Ads AdLoadCallback.
package p6;

public abstract class a {

    /** onAdFailedToLoad. */
    public void c(n6.i_2 error) {
    }

    /** onAdLoaded. */
    public void d(Object ad) {
    }
}
