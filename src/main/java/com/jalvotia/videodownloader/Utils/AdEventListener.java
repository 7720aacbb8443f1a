/*
 * Ad callback that runs a supplied task when an ad loads, logs load failures, and on a click
 * builds a Bundle for ad_clicked_main and passes it to the FirebaseAnalytics instance for the
 * stored activity. In each handler the constructor's variant picks a switch branch, but both
 * branches of every handler do the same work. In onAdLoaded only the order of the log line and the
 * task call differs.
 */
package com.jalvotia.videodownloader.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdCallback;
import ads.LoadAdError;
import ui.media.AdPageTask;
import kotlin.jvm.functions.Function0;

public final class AdEventListener extends AdCallback {
    public final Function0<Object> onAdLoaded;
    public final Activity activity;
    public final int variant;


    public AdEventListener(AdPageTask ad, Activity activity, int variant) {
        this.variant = variant;
        // The AdPageTask is stored as a Function0, so it must implement that interface; onAdLoaded
        // invokes it and drops its result.
        this.onAdLoaded = ad;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        switch (variant) {
            case 0:
                onAdLoaded.invoke();
                Log.d("add counter", "onAdLoaded: ad loaded");
                break;
            default:
                Log.d("add counter", "onAdLoaded: ad loaded");
                onAdLoaded.invoke();
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0:
                // String.valueOf turns a null error into the text null instead of throwing.
                Log.d("5423434", String.valueOf(error));
                break;
            default:
                Log.d("5423434", String.valueOf(error));
                break;
        }
    }

    @Override
    public void onAdClicked() {
        switch (variant) {
            case 0:
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                bundle.putString("ad_clicked_main", "clicked");
                mFirebaseAnalytics.a(bundle, "ad_clicked_main");
                break;
            default:
                FirebaseAnalytics mFirebaseAnalytics1 = FirebaseAnalytics.getInstance(activity);
                Bundle bundle1 = new Bundle();
                bundle1.putString("ad_clicked_main", "clicked");
                mFirebaseAnalytics1.a(bundle1, "ad_clicked_main");
                break;
        }
    }
}
