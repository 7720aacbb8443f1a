// Stand-in for FirebaseRemoteConfig: values come from activated fetches, then defaults; none are
// fetched since there is no server. Its work runs on the main looper.
package ga;

import android.content.Context;

import java.util.concurrent.Executor;

import ha.d_2;
import ha.h_2;
import ha.i_2;
import ha.k_2;

public final class b_2 {

    public final Executor b = t7.j_2.a;
    public final d_2 fetched = new d_2();
    public final d_2 activated = new d_2();
    public final d_2 defaults = new d_2();
    public final h_2 e;
    public final i_2 f = new i_2(activated, defaults);

    public b_2(Context context) {
        this.e = new h_2(new k_2(context), fetched, b);
    }

    /** getString: the activated value, else the default, else "". */
    public String a(String key) {
        String value = i_2.c(activated, key);
        if (value == null) {
            value = i_2.c(defaults, key);
        }
        return value == null ? "" : value;
    }

    /** activate: copies the fetched values over the activated ones; true if there were any. */
    public boolean activate() {
        // Answers at once rather than as a Task, and any non-empty fetched set wins with no check
        // that it is newer than the activated one, unlike FirebaseRemoteConfig.
        synchronized (fetched.values) {
            if (fetched.values.isEmpty()) {
                return false;
            }
            synchronized (activated.values) {
                activated.values.clear();
                activated.values.putAll(fetched.values);
            }
            fetched.values.clear();
            return true;
        }
    }
}
