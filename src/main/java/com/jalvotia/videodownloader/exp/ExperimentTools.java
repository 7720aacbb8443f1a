/*
 * Decides where the splash screen goes next and reads experiment values from remote config.
 * setUpExpVariables stores sequencerCount, which navigateFromSplashToOnwards and
 * SplashNavigationTask compare with the inAppShown count read through PrefsHolder; below it, the
 * in-app screen is chosen. navigateFromSplashToOnwards reports an immediate target through the
 * NavigationCallback and also posts a delayed task on the shared handler as a fallback. For that
 * reason PrefsHolder.prefs must be assigned before it runs.
 */
package com.jalvotia.videodownloader.exp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.jalvotia.videodownloader.activities.InAppScreen;
import com.jalvotia.videodownloader.activities.NavigationCallback;
import com.jalvotia.videodownloader.activities.SelectLanguageActivity;

import analytics.EventLogger;

import ha.i_2;

import java.util.regex.Pattern;

import k6.g_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExperimentTools {
    public static final kotlin.Lazy experimentHandler = kotlin.LazyKt.lazy(MainHandlerProvider.INSTANCE);
    /**
     * Kept as a string and parsed with Long.parseLong on every comparison, so a non-numeric value
     * throws NumberFormatException during navigation.
     */
    public static String sequencerCount = "2";
    public static Class<?> inAppActivityClass = null;

    public static final Handler getExperimentHandler() {
        return (Handler) experimentHandler.getValue();
    }

    /**
     * Throws through Intrinsics if PrefsHolder.prefs was never assigned; a missing key reads as 0,
     * which is below the default threshold of 2.
     */
    public static final long getInAppShownCount() {
        SharedPreferences pref = PrefsHolder.prefs;
        if (pref != null) {
            return pref.getLong("inAppShown", 0L);
        }
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }

    public static final void navigateFromSplashToOnwards(Context context, boolean languageFirst, boolean inAppEnabled, boolean isPremium, Class<?> welcomeActivityClass, NavigationCallback navigationCallback) {
        Log.i("ExperimentTools", "navigateFromSplashToOnwards: experimental Value at request time are \n sequencer = ONE \n sequencerCount = " + sequencerCount + " \n inAppShowTimeCounter = " + getInAppShownCount() + " \n isPremium = " + isPremium);
        // Marking the splash makes its BaseActivity.startActivity finish it when the next screen
        // opens.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finishOnNavigate = true;
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).finishOnNavigate = true;
        }
        // Premium users, or a disabled in-app screen, skip the callback and open the language or
        // welcome screen after 3000 ms.
        if (isPremium || !inAppEnabled) {
            getExperimentHandler().postDelayed(new SplashDelayedNavigationTask(context, languageFirst, welcomeActivityClass, 2), 3000L);
            return;
        }
        // Example with sequencerCount "2": counts 0 and 1 take this branch and target InAppScreen,
        // while a count of 2 falls through to the language or welcome target.
        if (getInAppShownCount() < Long.parseLong(sequencerCount)) {
            Class<?> cls = InAppScreen.class;
            if (getInAppShownCount() < Long.parseLong(sequencerCount)) {
                EventLogger.logEvent(context, "In_App_screen_First(1st_Open)");
            } else if (languageFirst) {
                EventLogger.logEvent(context, "Language_screen(1st_Open)");
                cls = SelectLanguageActivity.class;
            } else {
                cls = welcomeActivityClass;
            }
            navigationCallback.invoke(Boolean.FALSE, cls);
            // The 7000 ms task re-reads the count when it runs, so it picks its own target instead
            // of reusing cls.
            getExperimentHandler().postDelayed(new SplashNavigationTask(context, languageFirst, welcomeActivityClass), 7000L);
            return;
        }
        Class<?> nextClass = SelectLanguageActivity.class;
        if (languageFirst) {
            EventLogger.logEvent(context, "Language_screen(1st_Open)");
        } else {
            nextClass = welcomeActivityClass;
        }
        // The callback gets TRUE with the language or welcome class here, and FALSE with
        // InAppScreen in the branch above.
        navigationCallback.invoke(Boolean.TRUE, nextClass);
        getExperimentHandler().postDelayed(new SplashDelayedNavigationTask(context, languageFirst, welcomeActivityClass, 1), 7000L);
    }

    public static final void setUpExpVariables(ga.b_2 remoteConfig) {
        String remoteConfigSequencerCount = remoteConfig.a("sequencerCount");
        // When g_2.f matches the value against the empty string, the default "2" is used instead.
        if (g_2.f(remoteConfigSequencerCount, "")) {
            remoteConfigSequencerCount = "2";
        }
        sequencerCount = remoteConfigSequencerCount;
        i_2 parameterHandler = remoteConfig.f;
        ha.d_2 activatedCache = parameterHandler.c;
        String activatedValue = i_2.c(activatedCache, "bClose");
        Pattern falsePattern = i_2.f;
        Pattern truePattern = i_2.e;
        boolean booleanValue = true;
        // Reads "bClose" as a boolean: the activated value first, then the default value
        resolve:
        {
            // A value matching neither pattern falls through to the default value, and a default
            // that matches neither also ends as false after a warning.
            if (activatedValue != null) {
                if (truePattern.matcher(activatedValue).matches()) {
                    parameterHandler.a(i_2.b(activatedCache), "bClose");
                    break resolve;
                }
                if (falsePattern.matcher(activatedValue).matches()) {
                    parameterHandler.a(i_2.b(activatedCache), "bClose");
                    booleanValue = false;
                    break resolve;
                }
            }
            String defaultValue = i_2.c(parameterHandler.d, "bClose");
            if (defaultValue != null) {
                if (!truePattern.matcher(defaultValue).matches()) {
                    if (!falsePattern.matcher(defaultValue).matches()) {
                        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "bClose"));
                    }
                    booleanValue = false;
                }
            } else {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "bClose"));
                booleanValue = false;
            }
        }
        Log.i("ExperimentTools", "setUpExpVariables: sequencer = ONE \n sequencerCount = " + sequencerCount + " \n isInAppCloseRight = " + booleanValue);
    }
}
