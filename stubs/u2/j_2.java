// Stand-in for the Play Billing SkuDetailsResponseListener.
package u2;

import java.util.ArrayList;

public interface j_2 {

    /** details holds SkuDetails, or is null on an error. */
    void b(f_2 result, ArrayList<?> details);
}
