/*
 * Runs one small posted task chosen by kind, with target as the object that task acts on. Any kind
 * other than 12 or 13 does nothing.
 */
package com.google.android.gms.internal.consent_sdk;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

/**
 * Posted work with a kind. Kind 12 (MainActivity.onResume, a second after coming back from a
 * share) clears dialogShown, so ads and the app-open ad may show again.
 */
public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                // Only the shared flag is touched here, so target is unused for this kind and may
                // be anything.
                UtilsFunctionKt.dialogShown = false;
                return;
            // Kind 13 (app.ui.DownloadNotifier.progressTask): the download notification's progress.
            case 13:
                ((app.ui.DownloadNotifier) target).showProgress();
                return;
            default:
                return;
        }
    }
}
