/*
 * Confirm-button listener that turns the index in the shared AtomicInteger into a zzdsv gesture
 * setting and then finishes the owner.
 */
package app.support;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.zzdsv;

import java.util.concurrent.atomic.AtomicInteger;

/** Handles shake/flick selection. */
public final class ShakeFlickListener implements DialogInterface.OnClickListener {

    public final DebugDialogHelper owner;
    public final AtomicInteger counter;
    public final int defaultValue;
    public final int shakeValue;
    public final int flickValue;

    public ShakeFlickListener(DebugDialogHelper owner,
                       final AtomicInteger counter,
                       final int defaultValue,
                       final int shakeValue,
                       final int flickValue) {
        this.owner = owner;
        this.counter = counter;
        this.defaultValue = defaultValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        DebugDialogHelper owner = this.owner;

        // An index equal to defaultValue writes no setting; otherwise shakeValue maps to SHAKE,
        // flickValue to FLICK, and anything else to NONE, each with true. Example: with default 0,
        // shake 1 and flick 2, a counter of 3 writes NONE.
        if (counter.get() != defaultValue) {
            if (counter.get() == shakeValue) {
                owner.settings.j(zzdsv.SHAKE, true);
            } else if (counter.get() == flickValue) {
                owner.settings.j(zzdsv.FLICK, true);
            } else {
                owner.settings.j(zzdsv.NONE, true);
            }
        }

        // finish runs whether or not a setting was written.
        owner.finish();

    }
}
