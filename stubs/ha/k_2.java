// Stand-in for Remote Config's ConfigMetadataClient (settings kept in SharedPreferences).
package ha;

import android.content.Context;
import android.content.SharedPreferences;

public final class k_2 {

    public final SharedPreferences a;

    public k_2(Context context) {
        // One fixed file name, where Remote Config names this file by app id and namespace.
        this.a = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }
}
