// Stand-in for a Mobile Ads debug action (creative preview, troubleshooting, signal upload or share).
package app.support;

import android.util.Log;

public final class DebugTask implements Runnable {

    public final DebugDialogHelper owner;
    public final int mode;

    public DebugTask(DebugDialogHelper owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /** No ad server is connected, so the action is only logged. */
    @Override
    public void run() {
        Log.d("Ads", "Debug action " + mode + " for " + owner.adUnitId);
    }
}
