// Stand-in for Remote Config's ConfigFetchHandler. There is no server, so a fetch brings no values.
package ha;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class h_2 extends ConfigFetchHandler {

    /** Default minimum fetch interval: 12 hours. */
    public static final long i = 43200L;

    public final k_2 g;
    public final Map<String, String> h = new HashMap<>();
    /** The fetched values. */
    public final d_2 e;
    public final Executor c;

    public h_2(k_2 metadata, d_2 fetched, Executor executor) {
        this.g = metadata;
        this.e = fetched;
        this.c = executor;
    }
}
