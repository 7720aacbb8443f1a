/*
 * Sends a bare analytics event through the Firebase instance for the given context; the Bundle
 * passed along is always empty.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs a named analytics event with no parameters. */
public class EventLogger {

    public static void logEvent(Context context, String name) {
        FirebaseAnalytics.getInstance(context).a(new Bundle(), name);
    }
}
