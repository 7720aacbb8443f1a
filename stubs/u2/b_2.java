// Stand-in for the Play Billing BillingClientStateListener.
package u2;

public interface b_2 {

    /** onBillingSetupFinished. */
    void a(f_2 result);

    /** onBillingServiceDisconnected. */
    void c();
}
