/*
 * Runs at launch. A progress view shows while consent information is requested through the consent
 * controller. startOnwards then connects billing, checks the media permissions and the first-run
 * flag, and passes these with the purchase state to ExperimentTools, which picks where to go.
 * startOnwards can be reached more than once, for example from the continue text, but it acts only
 * once, guarded by started. The splash interstitial loaded by loadSplashAd lives in the static
 * adLoader so a later screen can show it, and routeNextScreen decides whether it is shown before
 * moving on.
 */
package com.jalvotia.videodownloader.activities;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.consent_sdk.l0_2;
import com.google.android.ump.UserMessagingPlatform;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.exp.BaseActivity;
import com.jalvotia.videodownloader.exp.ExperimentTools;

import app.browser.ConsentController;
import app.navigation.TypedDelegate;
import callbacks.ConsentCallback;

/**
 * The launcher. It settles consent, connects billing and lets ExperimentTools pick the next screen.
 * The interstitial it loads is kept in adLoader until a screen shows it; when it is dismissed,
 * routeNextScreen opens ExperimentTools.inAppActivityClass.
 */
public class SplashActivityNew extends BaseActivity {
    public static v6.a adLoader;
    public final String TAG = "SplashActivityNew";
    /** "PREFERENCE": isFirstRun. */
    public SharedPreferences prefs;
    /** The weekly subscription's free-trial period, as SkuDetailsHandler 1 reads it. */
    public String lastMessage = "";
    public ConsentController consentController;
    /**
     * Set by the first startOnwards, so later taps or callbacks start neither billing nor
     * navigation a second time.
     */
    public boolean started;

    /**
     * Goes on to the target after the splash ad. Before the purchase screen the ad is kept for the
     * screen that follows it; before any other screen it is shown first, and its dismissal comes
     * back here with no ad left.
     */
    public static void routeNextScreen(SplashActivityNew splash) {
        Class<?> target = ExperimentTools.inAppActivityClass;
        // The flag is true for every target except InAppScreen.
        new NavigationCallback(splash, 2).invoke(target != InAppScreen.class, target);
    }

    /** The splash interstitial of the runs after the first one. */
    public void loadSplashAd(SplashActivityNew splash) {
        v6.a.a(splash, MyApplication.interstitialAdUnitId, new n6.d_2(new g2.f_2(22)), new AdLoadListener(splash, 0));
    }

    /** Consent could not be settled: the user goes on by tapping the continue text. */
    public void showContinueText() {
        // With the progress hidden and the text shown, tapping the text is the only way on.
        findViewById(R.id.splash_progress).setVisibility(View.GONE);
        findViewById(R.id.continue_text).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsFunctionKt.applyTheme(this);
        setContentView(R.layout.activity_splash_new);
        // Read in startOnwards; a missing isFirstRun counts as true, so a fresh install is treated
        // as a first run.
        prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // Calls the same guarded startOnwards, so a tap after it has already run is ignored.
        findViewById(R.id.continue_text).setOnClickListener(v -> startOnwards());

        // The controller's consent role: the activity, the consent information, the status listener.
        l0_2 consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentController = new ConsentController(this, 1);
        consentController.consentInfo = consentInformation;
        consentController.payload = new ConsentCallback(this);
        // Both the success and the error outcome reach consentController, which must already hold
        // consentInfo and payload; that is why the lines above come first.
        consentInformation.requestConsentInfoUpdate(this, consentController::handleConsentStatus,
                error -> new TypedDelegate(consentController, 1).onInitializationError(error));
    }

    /** Connects billing and hands the routing to ExperimentTools, once. */
    public void startOnwards() {
        // isFinishing stops navigation from a splash that is already closing.
        if (started || isFinishing()) {
            return;
        }
        started = true;
        u2.a client = ((MyApplication) getApplicationContext()).adsInitializer;
        if (client != null) {
            // Billing connection starts before routing, and routing does not wait for it; the
            // outcome goes to BillingSetupListener.
            client.d(new BillingSetupListener(this, client));
        }
        // Without every media permission, AllowAccessActivity is passed in place of
        // WelcomeActivity.
        Class<?> welcomeClass = hasMediaPermissions() ? WelcomeActivity.class : AllowAccessActivity.class;
        boolean languageFirst = prefs.getBoolean("isFirstRun", true);
        Log.i(TAG, "startOnwards: languageFirst = " + languageFirst + ", welcome = " + welcomeClass.getSimpleName());
        ExperimentTools.navigateFromSplashToOnwards(this, languageFirst, com.google.gson.internal.b_2.f(this),
                (Boolean) com.google.gson.internal.b_2.d(this, "purchase", Boolean.FALSE), welcomeClass,
                new NavigationCallback(this, 0));
    }

    /** The permissions AllowAccessActivity asks for, all granted. */
    public boolean hasMediaPermissions() {
        // From API 33 media reads use separate audio and video permissions, and notifications need
        // a runtime grant; older versions check storage read and write instead.
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0;
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }
}
