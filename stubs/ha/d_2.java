// Stand-in for Remote Config's ConfigCacheClient: one set of parameter values kept in memory.
package ha;

import java.util.HashMap;
import java.util.Map;

import t7.o_2;

public final class d_2 {

    public final Map<String, String> values = new HashMap<>();

    /** get: a task completed with the cached values. */
    public o_2 b() {
        o_2 task = new o_2();
        synchronized (values) {
            // A copy of a plain map, where Remote Config's cache client gives a ConfigContainer.
            task.setResult(new HashMap<>(values));
        }
        return task;
    }
}
