// Stand-in for the Play Billing PurchasesUpdatedListener.
package u2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {

    void c(f_2 result, List<Purchase> purchases);
}
