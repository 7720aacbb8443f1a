/*
 * Holds the preferences that ExperimentTools.getInAppShownCount reads; assign before use.
 */
package com.jalvotia.videodownloader.exp;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public static final PrefsHolder INSTANCE = new PrefsHolder();
    public static SharedPreferences prefs;
}
