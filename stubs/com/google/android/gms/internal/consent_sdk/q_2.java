// Stand-in for the Play services main-thread executor (Tasks' and UMP's TaskExecutors.MAIN_THREAD).
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each command later on the main looper. */
public final class q_2 implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
