/*
 * Gives Robolectric's WebView a working page load: each load fetches the page synchronously over
 * HTTP, scans its HTML with two patterns, and queues the client callbacks on the main looper in
 * the order an engine sends them. The history is two parallel lists, urls and titles, with at as
 * the index of the current entry; loadUrl, back, forward and reload move at and then call load,
 * which always refetches. Every queued callback goes through post, and stopLoading or a new load
 * drops whatever is still queued.
 */
package host;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's web engine (Robolectric's WebView loads nothing): loading a URL fetches the page over HTTP at
 * once and tells the clients as a browser engine does, through the main looper (so after loadUrl returns): page
 * started, each video, source, image, script and link the page names as a loaded resource, the title, the
 * progress and page finished; a fetch that fails gets the error callback in place of the resources, and its
 * page then finishes as an engine's error page does. Back, forward and reload move through the pages loaded,
 * as the engine's history keeps them; stopLoading drops what is not yet told. No script runs, nothing is drawn.
 * The start command and the tests that browse register it (@Config shadows).
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {
    /**
     * Captures the first src or href value in a video, source, img, script or link tag, quoted or
     * not, up to a quote, whitespace or '>'; e.g. <img class="a" src='p.png'> gives p.png.
     */
    static final Pattern RESOURCE = Pattern.compile(
            "<(?:video|source|img|script|link)\\b[^>]*?\\b(?:src|href)\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);
    /**
     * Only the first title element counts; DOTALL lets a title span lines.
     */
    static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    @RealObject WebView web;
    /**
     * urls and titles always have the same size; a title starts out as the entry's URL and is
     * replaced once the page names one.
     */
    final List<String> urls = new ArrayList<>();
    final List<String> titles = new ArrayList<>();
    /**
     * -1 means nothing has been loaded, which getUrl and getTitle answer with null and reload
     * ignores.
     */
    int at = -1;
    final Handler main = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        // A new load drops every entry after the current one, as a browser's forward history is
        // dropped: with urls [a, b, c] and at 0, loading d leaves [a, d] and at 1.
        while (urls.size() > at + 1) {
            urls.remove(urls.size() - 1);
            titles.remove(titles.size() - 1);
        }
        urls.add(url);
        titles.add(url);
        at++;
        load();
    }

    @Implementation
    @Override
    protected void reload() {
        if (at >= 0) load();
    }

    @Implementation
    @Override
    protected boolean canGoBack() {
        // Entry 0 has nothing before it, so back needs at to be at least 1.
        return at > 0;
    }

    @Implementation
    @Override
    protected boolean canGoForward() {
        return at < urls.size() - 1;
    }

    @Implementation
    @Override
    protected void goBack() {
        if (canGoBack()) {
            at--;
            load();
        }
    }

    @Implementation
    @Override
    protected void goForward() {
        if (canGoForward()) {
            at++;
            load();
        }
    }

    @Implementation
    @Override
    protected String getUrl() {
        return at < 0 ? null : urls.get(at);
    }

    @Implementation
    @Override
    protected String getTitle() {
        return at < 0 ? null : titles.get(at);
    }

    @Implementation
    protected void stopLoading() {
        // Only the queued callbacks are dropped; the fetch itself has already finished by the time
        // loadUrl returns.
        main.removeCallbacksAndMessages(null);
    }

    /** Fetches the current entry now; the clients hear of it through the main looper, as after loadUrl returns. */
    void load() {
        // Callbacks still queued for an earlier load are dropped, so a client never hears an old
        // page finish after the new one starts.
        main.removeCallbacksAndMessages(null);
        // The entry is fixed here, so the titles set below belong to the page being fetched.
        int entry = at;
        String url = urls.get(entry);
        post(c -> c.onPageStarted(web, url, null), null);
        post(null, c -> c.onProgressChanged(web, 10));
        String html;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is ten seconds, so a silent server can hold the calling thread up to
            // about twenty seconds before the error path runs.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // a page the server refuses (404, 500) still shows as the page it sends
            try (InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // The body is always decoded as UTF-8, whatever charset the server declares.
                html = out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            // the engine shows its own error page, titled as a browser titles it
            titles.set(entry, "Webpage not available");
            post(c -> c.onReceivedError(web, new Request(url), new Error(e)), null);
            post(null, c -> c.onProgressChanged(web, 100));
            post(c -> c.onPageFinished(web, url), null);
            return;
        }
        Matcher t = TITLE.matcher(html);
        // A blank title such as <title> </title> keeps the URL as the title and sends no title
        // callback.
        if (t.find() && !t.group(1).trim().isEmpty()) {
            String title = t.group(1).trim();
            titles.set(entry, title);
            post(null, c -> c.onReceivedTitle(web, title));
        }
        Matcher m = RESOURCE.matcher(html);
        while (m.find()) {
            String resource;
            try {
                resource = new URL(new URL(url), m.group(1).replace("&amp;", "&")).toString();
            } catch (IOException e) {
                // A reference that does not form a URL (a MalformedURLException) is skipped, and
                // the scan goes on.
                continue;
            }
            // The loop variable is reassigned each pass, so the lambda needs this effectively
            // final copy.
            String found = resource;
            post(c -> c.onLoadResource(web, found), null);
        }
        post(null, c -> c.onProgressChanged(web, 100));
        post(c -> c.onPageFinished(web, url), null);
    }

    interface ToClient {
        void run(WebViewClient client);
    }

    interface ToChrome {
        void run(WebChromeClient chrome);
    }

    void post(ToClient toClient, ToChrome toChrome) {
        main.post(() -> {
            // The clients are looked up when the message runs, not when it is posted, so a client
            // set after loadUrl returns still hears the whole load; a missing client just misses
            // that callback.
            if (toClient != null && getWebViewClient() != null) toClient.run(getWebViewClient());
            if (toChrome != null && getWebChromeClient() != null) toChrome.run(getWebChromeClient());
        });
    }

    /** The failed main-frame request. */
    static final class Request implements WebResourceRequest {
        final Uri url;

        Request(String url) {
            this.url = Uri.parse(url);
        }

        public Uri getUrl() {
            return url;
        }

        public boolean isForMainFrame() {
            return true;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return false;
        }

        public String getMethod() {
            return "GET";
        }

        public Map<String, String> getRequestHeaders() {
            return java.util.Collections.emptyMap();
        }
    }

    /** The engine's error for a fetch that failed: no answer, or an answer that is not a page. */
    static final class Error extends WebResourceError {
        final Exception cause;

        Error(Exception cause) {
            this.cause = cause;
        }

        public int getErrorCode() {
            // A 404 or 500 page is not an error here; only exceptions reach this class, and any
            // type other than these three reports ERROR_UNKNOWN.
            return cause instanceof java.net.UnknownHostException ? WebViewClient.ERROR_HOST_LOOKUP
                    : cause instanceof java.net.SocketTimeoutException ? WebViewClient.ERROR_TIMEOUT
                    : cause instanceof java.net.ConnectException ? WebViewClient.ERROR_CONNECT : WebViewClient.ERROR_UNKNOWN;
        }

        public CharSequence getDescription() {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            return String.valueOf(cause.getMessage());
        }
    }
}
