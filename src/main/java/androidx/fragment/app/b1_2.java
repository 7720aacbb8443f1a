/*
 * Drains the shared pendingUrls queue on a background thread and probes each resource over HTTP.
 * Each hit is posted to the main thread to be listed. Visibility changes and list updates all go
 * through a main-looper Handler, because views may only be touched on that thread. The loop ends
 * the first time it finds the queue empty.
 */
package androidx.fragment.app;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Queue;

import app.browser.BrowserFragment;
import app.browser.ListItem;
import app.browser.VisibilityRunnable;

/**
 * App code under this library name: the browser's video detector, run on the "Video Detect Thread".
 * It takes each queued resource {url, page title, page url}, asks its server for the content type,
 * and lists the ones served as video. The browser's progress indicator shows while it works.
 */
public final class b1_2 implements Runnable {
    /** The BrowserFragment. */
    public final Object browser;

    public b1_2(BrowserFragment browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        BrowserFragment browser = (BrowserFragment) this.browser;
        Queue queue = browser.homeFragment.pendingUrls;
        Handler main = new Handler(Looper.getMainLooper());
        // Kind 0 is posted before the loop and kind 1 after it, so the two bracket the whole
        // drain.
        main.post(new VisibilityRunnable(this, 0));
        while (true) {
            String[] resource;
            // Only the poll is locked; the slow network check runs outside the lock, so the queue
            // is not held during requests.
            synchronized (queue) {
                resource = (String[]) queue.poll();
            }
            if (resource == null) {
                break;
            }
            ListItem item = check(resource[0], resource[1], resource[2]);
            if (item != null) {
                main.post(new FoundVideoAdder(browser, item));
            }
        }
        main.post(new VisibilityRunnable(this, 1));
    }

    /** A found item when url is served as video, else null. */
    public static ListItem check(String url, String title, String page) {
        if (url == null || !url.startsWith("http")) {
            return null;
        }
        String contentType;
        long length;
        try {
            // Any failure here makes the resource count as not video: a malformed URL, an I/O
            // error, or a timeout past 10 seconds.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            contentType = connection.getContentType();
            // This is -1 when the server reports no length.
            length = connection.getContentLengthLong();
            connection.disconnect();
        } catch (Exception e) {
            return null;
        }
        if (contentType == null || !contentType.startsWith("video/")) {
            return null;
        }
        String file = Uri.parse(url).getLastPathSegment();
        file = file == null ? "" : file;
        int dot = file.lastIndexOf('.');
        ListItem item = new ListItem();
        item.link = url;
        item.page = page;
        item.website = page == null ? null : Uri.parse(page).getHost();
        item.size = length >= 0 ? String.valueOf(length) : null;
        // An unknown length of -1 marks the item as chunked and leaves size null.
        item.chunked = length < 0;
        item.type = dot > 0 ? file.substring(dot + 1) : contentType.substring(6).split(";")[0].trim();
        // The video's own file name, else the page's title.
        String name = dot > 0 ? file.substring(0, dot) : title != null && !title.trim().isEmpty() ? title.trim() : "video";
        // Characters not allowed in file names become underscores; for example "a:b?" becomes
        // "a_b_".
        item.name = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        return item;
    }

    /** On the main thread: lists a found video once and updates the count and panel. */
    private static final class FoundVideoAdder implements Runnable {
        private final BrowserFragment browser;
        private final ListItem item;

        FoundVideoAdder(BrowserFragment browser, ListItem item) {
            this.browser = browser;
            this.item = item;
        }

        @Override
        public void run() {
            // Items are compared by exact link, so a URL reached twice is listed only once.
            for (ListItem found : browser.foundVideos.items) {
                if (found.link.equals(item.link)) {
                    return;
                }
            }
            browser.foundVideos.items.add(item);
            browser.refreshFoundVideos();
        }
    }
}
