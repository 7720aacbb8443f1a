// Stand-in for Remote Config's setConfigSettings Callable (kind 2), named in Lottie's package.
package com.airbnb.lottie;

import androidx.emoji2.text.x_2;

import java.util.concurrent.Callable;

import ga.b_2;

public final class f_2 implements Callable<Object> {

    public final b_2 remoteConfig;
    public final x_2 settings;
    public final int kind;

    public f_2(b_2 remoteConfig, x_2 settings, int kind) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
        this.kind = kind;
    }

    /** Stores the fetch timeout and the minimum fetch interval. */
    @Override
    public Object call() {
        remoteConfig.e.g.a.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .apply();
        return null;
    }
}
