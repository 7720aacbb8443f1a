/*
 * Carries one detected resource to the detect thread. The caller must set resourceUrl, title and
 * pageUrl before posting this object. run packs them into a single String array in that order,
 * resource, title, page, and appends it to the fragment's pendingUrls. It then posts the client's
 * helper to the fragment's backgroundHandler.
 */
package app.detect;

import app.browser.DetectingWebViewClient;
import app.browser.HomeFragment;

/**
 * Hands one resource the page loaded (with the page's title and URL) to the detect thread: queues
 * it and wakes the client's detector there.
 */
public final class PageInfoUpdater implements Runnable {
    public final DetectingWebViewClient client;
    public String resourceUrl;
    public String title;
    public String pageUrl;

    public PageInfoUpdater(DetectingWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        HomeFragment detection = client.browser.homeFragment;
        // The list is locked while adding because the detect thread works on it from another
        // thread.
        synchronized (detection.pendingUrls) {
            detection.pendingUrls.add(new String[]{resourceUrl, title, pageUrl});
        }
        // The helper is posted after the add, so when it runs it finds the entry that was just
        // queued.
        detection.backgroundHandler.post(client.helper);
    }
}
