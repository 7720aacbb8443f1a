package com.jalvotia.videodownloader.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.exp.BaseActivity;
import com.jalvotia.videodownloader.exp.ExperimentTools;
import com.jalvotia.videodownloader.exp.PrefsHolder;

/**
 * Called with (showAd, target class). Types 0 and 1 run the same splash flow, 2 leaves the splash
 * screen, and anything else serves the language screen. The activity must be the subclass each
 * case casts to.
 */
public final class NavigationCallback implements gb.c_2 {
    // Selects which navigation flow this callback runs.
    public final int type;
    public final BaseActivity activity;

    public NavigationCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // gb.c_2
    public final Object invoke(Object showAdArg, Object actClassArg) {
        switch (type) {
            case 0: {
                SplashActivityNew splashActivityNew = (SplashActivityNew) activity;
                Boolean showAd = (Boolean) showAdArg;
                Class actClass = (Class) actClassArg;
                Log.i("ExperimentTools",
                        "navigateFromSplashToOnwards => callback showAd: " + showAd + " actClass: " + actClass.getSimpleName());
                ExperimentTools.inAppActivityClass = actClass;
                // The target class is stored before any loading, so it is known once the ad ends.
                // The first run loads an interstitial, and later runs use loadSplashAd.
                if (splashActivityNew.prefs.getBoolean("isFirstRun", true)) {
                    String adUnitId = MyApplication.interstitialAdUnitId;
                    g2.f_2 requestBuilder = new g2.f_2(22);
                    v6.a.a(splashActivityNew, adUnitId, new n6.d_2(requestBuilder), new AdLoadListener(splashActivityNew, 1));
                } else {
                    splashActivityNew.loadSplashAd(splashActivityNew);
                }
                return null;
            }
            case 1: {
                SplashActivityNew splashActivityNew = (SplashActivityNew) activity;
                Boolean showAd = (Boolean) showAdArg;
                Class actClass = (Class) actClassArg;
                Log.i("ExperimentTools",
                        "navigateFromSplashToOnwards => callback showAd: " + showAd + " actClass: " + actClass.getSimpleName());
                ExperimentTools.inAppActivityClass = actClass;
                if (splashActivityNew.prefs.getBoolean("isFirstRun", true)) {
                    String adUnitId = MyApplication.interstitialAdUnitId;
                    g2.f_2 requestBuilder = new g2.f_2(22);
                    v6.a.a(splashActivityNew, adUnitId, new n6.d_2(requestBuilder), new AdLoadListener(splashActivityNew, 1));
                } else {
                    splashActivityNew.loadSplashAd(splashActivityNew);
                }
                return null;
            }
            case 2: {
                SplashActivityNew splashActivityNew = (SplashActivityNew) activity;
                Boolean showAd = (Boolean) showAdArg;
                Class actClass = (Class) actClassArg;
                Log.i("ExperimentTools", "classAfterAdFromSplash => : showAd = " + showAd);
                // The InAppScreen count rises only after the first run; for example, a stored 2
                // becomes 3.
                if (actClass == InAppScreen.class && !splashActivityNew.prefs.getBoolean("isFirstRun", true)) {
                    long inAppShownCount = ExperimentTools.getInAppShownCount() + 1L;
                    SharedPreferences prefs = PrefsHolder.prefs;
                    // A missing preference store throws instead of skipping the count.
                    if (prefs == null) {
                        k6.g_2.X0("pref");
                        throw null;
                    }
                    prefs.edit().putLong("inAppShown", inAppShownCount).apply();
                }
                // With showAd, a ready loader takes over. Without a loader the target opens
                // directly, so navigation never waits on a missing ad.
                if (showAd) {
                    ExperimentTools.inAppActivityClass = actClass;
                    v6.a adLoader = SplashActivityNew.adLoader;
                    if (adLoader != null) {
                        adLoader.c(splashActivityNew);
                    } else {
                        splashActivityNew.startActivity(new Intent(splashActivityNew, actClass));
                        splashActivityNew.finish();
                    }
                } else {
                    splashActivityNew.startActivity(new Intent(splashActivityNew, actClass));
                    splashActivityNew.finish();
                }
                return null;
            }
            default: {
                SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) activity;
                Boolean showAd = (Boolean) showAdArg;
                Class actClass = (Class) actClassArg;
                selectLanguageActivity.prefs.getBoolean("isFirstRun", true);
                // Pending experiment callbacks are dropped before leaving this screen.
                ExperimentTools.getExperimentHandler().removeCallbacksAndMessages(null);
                if (MyApplication.purchaseFlag) {
                    Intent intentMainActivity = new Intent(selectLanguageActivity, MainActivity.class);
                    // A new task with the old one cleared, so
                    // MainActivity starts on an empty back stack.
                    intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    selectLanguageActivity.startActivity(intentMainActivity);
                    selectLanguageActivity.finish();
                } else if (SplashActivityNew.adLoader != null && showAd) {
                    boolean inAppAllowed = com.google.gson.internal.b_2.f(selectLanguageActivity);
                    boolean isPurchased = (Boolean) com.google.gson.internal.b_2.d(selectLanguageActivity, "purchase",
                            Boolean.FALSE);
                    k6.g_2.B(actClass, "welcomeActivityClass");
                    // InAppScreen is chosen only when every listed condition is false; otherwise
                    // the passed class is used.
                    ExperimentTools.inAppActivityClass = k6.g_2.f("ONE", "ONE") || k6.g_2.f("ONE", "TWO")
                            || ExperimentTools.getInAppShownCount() >= Long.parseLong(ExperimentTools.sequencerCount)
                            || !inAppAllowed || isPurchased ? actClass : InAppScreen.class;
                    SplashActivityNew.adLoader.c(selectLanguageActivity);
                } else {
                    ExperimentTools.inAppActivityClass = actClass;
                    selectLanguageActivity.startActivity(new Intent(selectLanguageActivity, actClass));
                    selectLanguageActivity.finish();
                }
                // purchaseFlag is reset on every path, so it affects only one navigation.
                MyApplication.purchaseFlag = Boolean.FALSE;
                return null;
            }
        }
    }
}
