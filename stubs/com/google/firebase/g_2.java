// Stand-in for FirebaseApp: the default app and its components (only Remote Config).
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public final class g_2 {

    private static g_2 instance;

    public final Context context;
    private ga.e_2 remoteConfigComponent;

    private g_2(Context context) {
        this.context = context;
    }

    /** getInstance: the default app of the running application. */
    public static synchronized g_2 c() {
        // The real SDK gets the context from its init content provider; here from the running app.
        Context application = ActivityThread.currentApplication();
        // Created on first call and replaced when the application changes; FirebaseApp.getInstance
        // instead throws if the default app was never initialised.
        if (instance == null || instance.context != application) {
            instance = new g_2(application);
        }
        return instance;
    }

    /** get(component class). */
    public synchronized Object b(Class<?> type) {
        if (type == ga.e_2.class) {
            if (remoteConfigComponent == null) {
                remoteConfigComponent = new ga.e_2(context);
            }
            return remoteConfigComponent;
        }
        throw new IllegalArgumentException("No component for " + type);
    }
}
