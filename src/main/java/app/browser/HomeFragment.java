/*
 * Keeps the detection handler and URL queue that ConsentController built, taking them from its
 * activity and consentInfo fields by cast.
 */
package app.browser;

import android.os.Handler;

import java.util.Queue;

/**
 * The browser's detection state: the "Video Detect Thread" handler and the queue of loaded
 * resources waiting for it, as ConsentController's detection mode builds them.
 */
public final class HomeFragment {
    public Handler backgroundHandler;
    public Queue pendingUrls;

    public HomeFragment(ConsentController detection) {
        this.pendingUrls = (Queue) detection.activity;
        this.backgroundHandler = (Handler) detection.consentInfo;
    }
}
