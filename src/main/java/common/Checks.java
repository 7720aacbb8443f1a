/*
 * Keeps one static Context, set when the class is first initialized.
 */
package common;

import android.content.Context;

/** The application context, for toasts shown where no screen is at hand (MusicService.playNext). */
public final class Checks {
    public static Context context = k6.g_2.i;
}
