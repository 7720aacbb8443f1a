/*
 * Runnable that DebugMenuListener posts on wq.a to make sure the owner's ad unit and format are
 * loaded before a DebugTask is queued on the stored executor. When AdsHelper reports the ad as not
 * ready, this run only starts a load and queues no task.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.internal.ads.vq;
import com.google.android.gms.internal.ads.zw0;

import ads.AdsHelper;
import services.AppServices;

public final class DebugActionTask implements Runnable {

    public final int mode;
    /**
     * Declared as zw0, but the constructor fills it from a vq and run casts it back to vq before
     * execute.
     */
    public final zw0 executor;
    public final DebugDialogHelper owner;

    public DebugActionTask(DebugDialogHelper owner, vq executor, int mode) {

        // Only 0 is singled out; every other value takes the default branch.
        this.mode = mode;

        // store debug helper
        this.owner = owner;
        this.executor = executor;
    }

    // Loads first if the helper is not ready; otherwise queues debug task 1 (mode 0) or 5 (any other mode).
    @Override
    public final void run() {

        switch (mode) {

            case 0:
            {

                DebugDialogHelper owner = this.owner;

                AppServices appServices = AppServices.INSTANCE;
                AdsHelper adsHelper = appServices.adsHelper;
                Context context = owner.context;
                // Readiness is looked up with the owner's context, ad unit id and format, and the
                // same three values are passed to loadAd.
                if (!adsHelper.isReady(context, owner.adUnitId, owner.adFormat)) {
                    appServices.adsHelper.loadAd(context, owner.adUnitId, owner.adFormat);
                } else {
                    ((vq) executor).execute(new DebugTask(owner, 1));
                }

                return;
            }

            default:
            {

                DebugDialogHelper owner = this.owner;

                AppServices appServices = AppServices.INSTANCE;
                AdsHelper adsHelper = appServices.adsHelper;
                Context context = owner.context;
                if (!adsHelper.isReady(context, owner.adUnitId, owner.adFormat)) {
                    appServices.adsHelper.loadAd(context, owner.adUnitId, owner.adFormat);
                } else {
                    ((vq) executor).execute(new DebugTask(owner, 5));
                }

                break;
            }

        }

    }

}
