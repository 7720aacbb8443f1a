// Stand-in for the Mobile Ads volley DiskBasedCache (named in AndroidX DataStore's package).
package androidx.datastore.preferences.protobuf;

import com.google.android.gms.internal.ads.kg0;

import java.util.Map;

public final class e_2 {

    /** Entries by key. */
    public Map c;
    /** Bytes in use. */
    public long a;
    /** Root directory. */
    public kg0 d;
    /** Size limit in bytes. */
    public int b;

    /** Creates the root directory. */
    public void initialize() {
        // Leaves c as it is, unlike Volley's DiskBasedCache.initialize, which also loads the cache
        // files already in the directory.
        d.get().mkdirs();
    }
}
