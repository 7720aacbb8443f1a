// Stand-in for the Mobile Ads client singleton holding the flag reader (adconfig.AdSettings and
// client.AdConfig are its other names).
package t6;

import com.google.android.gms.internal.ads.vc;

public class q_2 {

    public static final q_2 d = new q_2();

    /** Reads flags: every flag has its default value. */
    public static final class Flags {
        public Object a(vc flag) {
            return flag.defaultValue;
        }

        public Object get(vc flag) {
            return a(flag);
        }
    }

    public final Flags c = new Flags();
}
