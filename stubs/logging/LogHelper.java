// Stand-in for Lottie's Logger: warnings go to the log under Lottie's tag.
package logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void warning(String message, Throwable error) {
        // Logs every call, where Lottie's logcat logger writes each warning message only once.
        Log.w("LOTTIE", message, error);
    }
}
