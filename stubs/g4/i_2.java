// Stand-in for Remote Config's fetch step (a Continuation on the cached values). With no server,
// a fetch records its time and brings no new values.
package g4;

import android.util.Log;

import java.util.HashMap;

import ha.h_2;
import tasks.Continuation;
import tasks.Task;
import util.Checks;

public final class i_2 implements Continuation {

    public final h_2 handler;
    public final long minimumFetchInterval;
    public final HashMap headers;

    public i_2(h_2 handler, long minimumFetchInterval, HashMap headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Object then(Task cached) {
        long now = System.currentTimeMillis();
        long last = handler.g.a.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now - last < minimumFetchInterval * 1000L) {
            Log.d("FirebaseRemoteConfig", "Cached values are fresh; no fetch.");
        } else {
            Log.d("FirebaseRemoteConfig", "No Remote Config server; fetch " + headers + " brought no values.");
            handler.g.a.edit().putLong("last_fetch_time_in_millis", now).apply();
        }
        // Completes with null, where ConfigFetchHandler's fetch yields a fetch response.
        return Checks.completedTask(null);
    }
}
