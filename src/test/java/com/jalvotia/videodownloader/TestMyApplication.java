/*
 * Restores the device storage saved by the last run as soon as the base context is attached. The
 * super call comes first so that the context exists when the restore runs.
 */
package com.jalvotia.videodownloader;

import android.content.Context;

import host.DeviceState;

/**
 * The app's Application as Robolectric starts it (it takes "Test" + the manifest's class): before the app
 * starts, the device gets back the storage that the start command saved at the end of its last run.
 */
public class TestMyApplication extends MyApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        DeviceState.restore(this);
    }
}
