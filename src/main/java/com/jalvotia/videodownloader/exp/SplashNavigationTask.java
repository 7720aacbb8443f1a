/*
 * Opens the screen after the splash when ExperimentTools found the in-app count below
 * sequencerCount, running 7000 ms after navigateFromSplashToOnwards posts it. Because the count is
 * read again at run time, the target is InAppScreen only while the count is still below the
 * threshold. Otherwise the target is the language screen when languageFirst is set, or the welcome
 * class.
 */
package com.jalvotia.videodownloader.exp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalvotia.videodownloader.activities.InAppScreen;
import com.jalvotia.videodownloader.activities.SelectLanguageActivity;

import analytics.EventLogger;

public final class SplashNavigationTask implements Runnable {
    public final Context context;
    public final boolean languageFirst;
    public final Class<?> welcomeActivityClass;
    public final Class<?> inAppPurchaseActivityClass;
    public final Class<?> languageActivityClass;

    public SplashNavigationTask(Context context, boolean languageFirst, Class<?> welcomeActivityClass) {
        this.context = context;
        this.inAppPurchaseActivityClass = InAppScreen.class;
        this.languageFirst = languageFirst;
        this.languageActivityClass = SelectLanguageActivity.class;
        this.welcomeActivityClass = welcomeActivityClass;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Class<?> targetClass = this.inAppPurchaseActivityClass;
        Class<?> languageClass = this.languageActivityClass;
        Class<?> welcomeClass = this.welcomeActivityClass;
        Log.i("ExperimentTools", "navigateFromSplashToOnwards: from handler in-case 7000 timeout");
        // Example: with sequencerCount "2", a count that rose from 1 to 2 during the delay sends
        // the user to the language or welcome screen.
        if (ExperimentTools.getInAppShownCount() < Long.parseLong(ExperimentTools.sequencerCount)) {
            EventLogger.logEvent(context, "In_App_screen_First(1st_Open)");
        } else if (this.languageFirst) {
            EventLogger.logEvent(context, "Language_screen(1st_Open)");
            targetClass = languageClass;
        } else {
            targetClass = welcomeClass;
        }
        context.startActivity(new Intent(context, targetClass));
    }
}
