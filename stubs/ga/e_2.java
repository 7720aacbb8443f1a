// Stand-in for Remote Config's RemoteConfigComponent.
package ga;

import android.content.Context;

public final class e_2 {

    private final Context context;
    private b_2 defaultConfig;

    public e_2(Context context) {
        this.context = context;
    }

    /** The default FirebaseRemoteConfig. */
    public synchronized b_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new b_2(context);
        }
        return defaultConfig;
    }
}
