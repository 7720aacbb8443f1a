/*
 * Turns a millisecond count into clock text.
 */
package com.jalvotia.videodownloader.Models;

import java.util.Locale;

public final class Utility {

    /** Milliseconds as m:ss, or h:mm:ss from one hour up. */
    public static String formatDuration(long ms) {
        // Leftover milliseconds are dropped. 3725400 ms gives 3725 s, so 1 h, 2 min, 5 s and the
        // text 1:02:05; 65000 ms gives 1:05.
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds %= 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
