/*
 * Action 0 makes progressIndicator visible only when it is GONE, leaving an INVISIBLE one as it
 * is; any other action sets it to GONE. The BrowserFragment is reached through host.browser on
 * each run.
 */
package app.browser;

import android.view.View;

import androidx.fragment.app.b1_2;

/**
 * Shows or hides the browser's progress indicator
 */
public final class VisibilityRunnable implements Runnable  {

    public final int action;
    public final b1_2 host;

    public VisibilityRunnable(b1_2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default:
                BrowserFragment browser = (BrowserFragment) host.browser;
                browser.progressIndicator.setVisibility(View.GONE);
                return;
            case 0:
                if (((BrowserFragment) host.browser).progressIndicator.getVisibility() == View.GONE) {
                    ((BrowserFragment) host.browser).progressIndicator.setVisibility(View.VISIBLE);
                }
        }
    }
}
