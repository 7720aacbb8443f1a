// Stand-in for the Play Billing SkuDetailsParams.
package u2;

import java.util.List;

public final class i_2 {

    public final int kind;
    /** Product type, "subs" or "inapp". */
    public String a;
    /** Product ids. */
    public List<String> b;

    public i_2(int kind) {
        this.kind = kind;
    }
}
