// Stand-in for the Mobile Ads FullScreenContentCallback.
package n6;

public abstract class q_2 {

    /** Clicked. */
    public void a() {
    }

    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(k6.w_2 error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Showed. */
    public void e() {
    }
}
