/*
 * Opens the screen after the splash: the language screen, with its analytics event, when
 * languageFirst is set, otherwise the given welcome class. ExperimentTools posts it with mode 2
 * after 3000 ms for premium users or when the in-app screen is off. It posts it with mode 1 after
 * 7000 ms once the in-app count has reached sequencerCount.
 */
package com.jalvotia.videodownloader.exp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalvotia.videodownloader.activities.SelectLanguageActivity;

import analytics.EventLogger;

public final class SplashDelayedNavigationTask implements Runnable {
    public final int mode;
    public final Context context;
    public final boolean languageFirst;
    public final Class<?> welcomeActivityClass;
    /**
     * Always SelectLanguageActivity; stored so run can swap it in for the welcome target.
     */
    public final Class<?> languageActivityClass;

    public SplashDelayedNavigationTask(Context context, boolean languageFirst, Class<?> welcomeActivityClass, int mode) {
        this.mode = mode;
        this.context = context;
        this.languageFirst = languageFirst;
        this.languageActivityClass = SelectLanguageActivity.class;
        this.welcomeActivityClass = welcomeActivityClass;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Class<?> targetClass = this.welcomeActivityClass;
        Class<?> languageClass = this.languageActivityClass;
        // Mode 1 is the fallback after the 7000 ms timeout and is logged
        switch (this.mode) {
            case 1:
                Log.i("ExperimentTools", "navigateFromSplashToOnwards: from handler in-case 7000 timeout");
                if (languageFirst) {
                    EventLogger.logEvent(context, "Language_screen(1st_Open)");
                    targetClass = languageClass;
                }
                // When context is a BaseActivity this goes through its startActivity override,
                // which may finish the splash or redirect WelcomeActivity to MainActivity.
                context.startActivity(new Intent(context, targetClass));
                break;
            default:
                if (languageFirst) {
                    EventLogger.logEvent(context, "Language_screen(1st_Open)");
                    targetClass = languageClass;
                }
                context.startActivity(new Intent(context, targetClass));
                break;
        }
    }
}
