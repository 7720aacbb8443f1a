// Stand-in for Remote Config's ConfigGetParameterHandler.
package ha;

import android.util.Log;

import java.util.Map;
import java.util.regex.Pattern;

public final class i_2 {

    public static final Pattern e = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    /** Activated values. */
    public final d_2 c;
    /** Default values. */
    public final d_2 d;

    public i_2(d_2 activated, d_2 defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** The cache's value for key, or null. */
    public static String c(d_2 cache, String key) {
        synchronized (cache.values) {
            return cache.values.get(key);
        }
    }

    /** The cache's values. */
    public static Map<String, String> b(d_2 cache) {
        return (Map<String, String>) cache.b().getResult();
    }

    /** Tells the parameter listeners that key was read from values; none are registered here. */
    public void a(Map<String, String> values, String key) {
        // Logs the key and its value at debug level, where Remote Config passes the read to its
        // listeners instead.
        Log.d("FirebaseRemoteConfig", "Read " + key + " = " + values.get(key));
    }
}
