/*
 * Sets up the whole app once per process and decides when to show app-open ads. onCreate creates
 * two notification channels, prepares Paper and the experiment preferences, starts the Mobile Ads
 * SDK, restores the theme index, and registers this object for activity and process lifecycle
 * callbacks. It then starts a Firebase Remote Config fetch-and-activate chain. onActivityStarted
 * stores the started activity in the static currentActivity unless an app-open ad is showing.
 * onMoveToForeground uses that activity on each process resume, either to preload an app-open ad
 * or to show one behind a full-screen loading dialog.
 */
package com.jalvotia.videodownloader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.emoji2.text.x_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.f_2;
import com.google.android.exoplayer2.z_2;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.ads.zc;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.DownloadFiles.VideosDownloadManager;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.activities.AllowAccessActivity;
import com.jalvotia.videodownloader.activities.InAppScreen;
import com.jalvotia.videodownloader.activities.Mp3ConvertedListActivity;
import com.jalvotia.videodownloader.activities.SelectLanguageActivity;
import com.jalvotia.videodownloader.activities.SplashActivityNew;
import com.jalvotia.videodownloader.activities.VideoToMp3Activity;
import com.jalvotia.videodownloader.activities.WelcomeActivity;
import com.jalvotia.videodownloader.exp.PrefsHolder;

import ads.AdsInitListener;
import ads.AppOpenAdCallback;
import ads.AppOpenAdManager;
import ads.BillingListener;

import config.RemoteConfigCompleteListener;

import g4.i_2;

import ha.h_2;
import ha.k_2;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;

import k6.g_2;
import kotlin.jvm.internal.Intrinsics;

import n6.m_2;

import t6.h2_2;
import t6.i2_2;
import t6.j2_2;
import t6.q_2;
import t6.v2_2;

import t7.j_2;
import t7.o_2;

import u2.a;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver
{
    /**
     * Null until the end of onCreate, where it is built to target VideosDownloadManager.
     */
    public static Intent downloadServiceIntent = null;
    /**
     * Assigned near the end of onCreate, so it is still null while the earlier setup steps run.
     */
    public static MyApplication instance = null;
    /**
     * When false, onMoveToForeground shows no app-open ad on ordinary screens, but it still
     * preloads one on the listed screens.
     */
    public static boolean appOpenAdsEnabled = true;
    public static String mp3OutputDir;
    /**
     * onCreate sets the interstitial and native ids; the rewarded and banner ids keep their empty
     * defaults here.
     */
    public static String nativeAdUnitId = "";
    public static String interstitialAdUnitId = "";
    public static String rewardedAdUnitId = "";
    public static String bannerAdUnitId = "";
    public static boolean firstLaunchPending = true;

    public static boolean isInForeground = false;
    public static Boolean adsLoaded = false;
    public static boolean isAdShowing = false;
    public static Activity currentActivity = null;
    public static boolean purchaseChecked = false;
    public static String weeklySubscriptionSku = "weekly_subscription";
    public static PrefsHolder experimentConfig;
    public static int launchCount = 0;
    public static boolean appOpenAdsSuppressed = false;
    public static boolean isDebugBuild;
    public static boolean isAdLoading;
    /** True while the purchase or language screen is open from inside the app, so Back just closes it. */
    public static Boolean purchaseFlag = Boolean.FALSE;
    public static Boolean videoToMp3Opened = Boolean.FALSE;
    public static boolean themeApplied;

    /**
     * Created in onCreate; its isShowingAd flag both freezes currentActivity and blocks a second
     * show in onMoveToForeground.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * Replaced in onCreate, so this initial value is only seen before that point.
     */
    public String appOpenAdUnitId = "YOUR_AD_UNIT_ID_1";
    public a adsInitializer = null;

    public static int testIdCallCount = 0;

    public final ArrayList<u2.h_2> pendingActions = new ArrayList<>();

    /**
     * testIdCallCount is replaced by what b_2.d returns for the key TestIdCalled, with the current
     * count as the third argument. It is then incremented, passed to b_2.j under the same key and
     * sent as a FirebaseAnalytics event of that name. For example, a returned 3 becomes 4 in both
     * places.
     */
    public static void logTestIdCall(Context context) {
        testIdCallCount = (int) com.google.gson.internal.b_2.d(context, "TestIdCalled", testIdCallCount);
        testIdCallCount++;
        com.google.gson.internal.b_2.j(context, "TestIdCalled", testIdCallCount);

        Bundle bundle = new Bundle();
        bundle.putInt("TestIdCalled", testIdCallCount);
        FirebaseAnalytics.getInstance(context).a(bundle, "TestIdCalled");
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        // Notifications posted with the ids Channel1 or Channel2 land on these channels; creating
        // a channel that already exists does not change its importance, so repeating this on each
        // launch keeps user settings.
        NotificationChannel notificationChannel = new NotificationChannel("Channel1", "Channel(1)", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("Channel 1 DESCRIPTION");

        NotificationChannel notificationChannel2 = new NotificationChannel("Channel2", "Channel(2)", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel2.setDescription("Channel 2 DESCRIPTION");

        NotificationManager manager =  getSystemService(NotificationManager.class);
        manager.createNotificationChannel(notificationChannel);
        manager.createNotificationChannel(notificationChannel2);

        Paper.init(this);
        g_2.i = getApplicationContext();
        PrefsHolder settings = PrefsHolder.INSTANCE;
        // PrefsHolder.prefs is set before experimentConfig is published, so readers of
        // experimentConfig find prefs in place.
        SharedPreferences prefs = getSharedPreferences("experiment", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        PrefsHolder.prefs = prefs;
        experimentConfig = settings;

        AdsInitListener initializationCompleteCallback = new AdsInitListener();
        j2_2 settingManager = j2_2.d();
        // Registers the listener and starts the Mobile Ads SDK unless it is already initializing or initialized.
        initialize:
        {
            // Only the path where b and c are both false sets b and goes on to the SDK setup block
            // below; the other two paths leave through break initialize.
            synchronized (settingManager.a) {
                if (settingManager.b) {
                    settingManager.e.add(initializationCompleteCallback);
                    break initialize;
                }
                if (settingManager.c) {
                    settingManager.c();
                    break initialize;
                }
                settingManager.b = true;
                settingManager.e.add(initializationCompleteCallback);
            }
            synchronized (settingManager.d) {
                // A RemoteException anywhere in this try skips its remaining calls, but the thread
                // selection after it still runs.
                try {
                    if (false) {
                        throw null;
                    }
                    settingManager.b(this);
                    settingManager.f.d1(new i2_2(settingManager));
                    settingManager.f.k1(new rj());

                    m_2 requestConfiguration = settingManager.h;
                    // The request configuration is forwarded only when a or b is not -1.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            if (false) {
                                throw null;
                            }
                            settingManager.f.W0(new v2_2(requestConfiguration));
                        } catch (RemoteException e2) {
                            oq.e("Unable to set request configuration parcel.", e2);
                        }
                    }
                } catch (RemoteException e3) {
                    oq.h("MobileAdsSettingManager initialization failed", e3);
                }
                zc.a(this);
                // Chooses where settingManager finishes: the hq.a executor when the first flag and
                // N8 are true, hq.b when the second flag and N8 are true, otherwise synchronously
                // on this thread, which holds onCreate until it returns.
                if (((Boolean) yd.a.h()).booleanValue() && ((Boolean) q_2.d.c.a(zc.N8)).booleanValue()) {
                    oq.b("Initializing on bg thread");
                    hq.a.execute(new h2_2(settingManager, this, 0));
                } else if (((Boolean) yd.b.h()).booleanValue() && ((Boolean) q_2.d.c.a(zc.N8)).booleanValue()) {
                    hq.b.execute(new h2_2(settingManager, this, 1));
                } else {
                    oq.b("Initializing on calling thread");
                    settingManager.f(this);
                }
            }
        }

        adsInitializer = new a(this, new BillingListener(this));

        // When b_2.d yields 0 (the value also passed as its third argument), index 1 is applied
        // and written under "theme", so the next launch reads 1 and takes the else branch.
        Integer storedTheme = (Integer) com.google.gson.internal.b_2.d(this, "theme", 0);
        if (storedTheme == 0) {
            UtilsFunctionKt.themeIndex = 1;
            com.google.gson.internal.b_2.j(this, "theme", 1);
        } else {
            UtilsFunctionKt.themeIndex = storedTheme;
        }

        // With both registrations, onActivityStarted tracks the visible screen and
        // onMoveToForeground fires each time the whole process returns to the foreground.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);

        appOpenAdManager = new AppOpenAdManager(this);

        // Initialize Firebase Remote Config
        ga.b_2 remoteConfig = ((ga.e_2) com.google.firebase.g_2.c().b(ga.e_2.class)).c();

        long fetchInterval = h_2.i;

        // Fetch settings
        x_2 configSettings = new x_2();
            configSettings.a = 60;
            configSettings.b = 60;
        remoteConfig.getClass();
        g_2.n(new f_2(remoteConfig, configSettings, 2), remoteConfig.b);

        // These overwrite the defaults; interstitialAdUnitId and nativeAdUnitId are static, while
        // appOpenAdUnitId belongs to this instance.
        this.appOpenAdUnitId = "YOUR_AD_UNIT_ID_2";
        interstitialAdUnitId = "YOUR_AD_UNIT_ID_3";
        nativeAdUnitId = "YOUR_AD_UNIT_ID_4";

        // Fetch and activate remote config values
        h_2 fetchTask = remoteConfig.e;
        k_2 metadataClient = fetchTask.g;
        metadataClient.getClass();

        // Read under minimum_fetch_interval_in_seconds, with fetchInterval (h_2.i) passed as the
        // default argument.
        long minimumFetchInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", fetchInterval);
        HashMap hashMap = new HashMap(fetchTask.h);
        // The copied headers gain a fetch-type entry built from the BASE value plus "/1".
        hashMap.put("X-Firebase-RC-Fetch-Type", ConfigFetchHandler.FetchType.BASE.getValue() + "/1");

        // The chain runs as follows: the cached-value task, then the fetch continuation on
        // fetchTask.c, then a step on a Firebase executor, then activation on remoteConfig.b, and
        // finally RemoteConfigCompleteListener on mainExecutor.
        t7.h_2 cacheTask = fetchTask.e.b();
        i_2 fetchContinuation = new i_2(fetchTask, minimumFetchInterval, hashMap);
        o_2 fetchResult = cacheTask.e(fetchTask.c, fetchContinuation).j(com.google.firebase.concurrent.h_2.a(), new z_2(27));

        ga.a activateContinuation = new ga.a(remoteConfig);

        o_2 activateResult = fetchResult.j(remoteConfig.b, activateContinuation);

        RemoteConfigCompleteListener configListener = new RemoteConfigCompleteListener(this, remoteConfig, 1);
        com.google.android.gms.internal.consent_sdk.q_2 mainExecutor = j_2.a;
        t7.m_2 completeListener = new t7.m_2(mainExecutor, configListener);

        activateResult.b.q(completeListener);
        activateResult.n();
        // These are assigned only after every setup step above has been started.
        instance = this;
        downloadServiceIntent = new Intent(getApplicationContext(), VideosDownloadManager.class);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.i("ActTrack", "onActivityDestroyed: " + " == >" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity)
    {
        // While an app-open ad is showing, a newly started activity does not replace
        // currentActivity, so it keeps the screen that was visible before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }


    /**
     * On each process ON_RESUME, the listed screens only trigger a preload through loadAd. On any
     * other screen an ad is shown only if ads are enabled, the stored purchase value is false,
     * dialogShown is false and no ad is already showing. A loaded ad is shown behind a white
     * full-screen dialog, and when none is loaded a load is requested.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onMoveToForeground() {
        if (currentActivity instanceof SplashActivityNew || currentActivity instanceof InAppScreen ||
                currentActivity instanceof SelectLanguageActivity ||
                currentActivity instanceof WelcomeActivity ||
                currentActivity instanceof VideoToMp3Activity ||
                currentActivity instanceof Mp3ConvertedListActivity ||
                currentActivity instanceof AllowAccessActivity ||
                currentActivity instanceof AdActivity)
        {
            appOpenAdManager.loadAd(currentActivity);
        } else {
            if (!appOpenAdsEnabled) {
                return;
            }
            // A true purchase value from b_2.d skips everything below, so no dialog or ad appears.
            if (!(Boolean) com.google.gson.internal.b_2.d(this, "purchase", false)) {
                if (UtilsFunctionKt.dialogShown){
                    return;
                }
                Activity activity = currentActivity;
                AppOpenAdManager manager = appOpenAdManager;
                com.google.android.material.datepicker.i_2 onShowAdComplete = new com.google.android.material.datepicker.i_2(this, 10);
                if (!manager.isShowingAd) {
                    // The window is then stretched to MATCH_PARENT with an opaque white
                    // background, replacing the transparent one set first.
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.ad_loading_dialog);

                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    }

                    if (manager.appOpenAd != null) {
                        AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(manager, activity, dialog, onShowAdComplete);
                        r9_2 appOpenAd = manager.appOpenAd;
                        // The callback, built with the same activity, dialog and completion
                        // action, is attached before the ad is shown.
                        appOpenAd.b.c = fullScreenContentCallback;
                        // A finishing or destroyed activity has no usable window for the dialog,
                        // so the show is abandoned before dialog.show().
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        if (UtilsFunctionKt.dialogShown){
                            return;
                        }
                        dialog.show();

                        if (UtilsFunctionKt.dialogShown){
                            return;
                        }
                        // isShowingAd is set before the show call, so a resume during the ad takes
                        // the already-showing branch and onActivityStarted stops replacing
                        // currentActivity.
                        manager.isShowingAd = true;
                        manager.appOpenAd.b(activity);
                    } else {
                        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                        // With no ad loaded, only a load is requested; the dialog built above is
                        // never shown and nothing appears on this resume.
                        manager.loadAd(activity);
                    }
                } else {
                    Log.d("AppOpenAdManager", "The app open ad is already showing.");
                }
            }
        }
    }

}
