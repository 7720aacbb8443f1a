/*
 * Drives the browser against a loopback HttpServer that setUp starts for each test on a free port.
 * setUp loads the clip, serves the pages, counts the requests per path and creates a Device. open
 * starts VideoDownloadActivity on a path and returns the activity's static webFragment. waitUntil
 * polls while letting the device run. tearDown releases any held response before it stops the
 * server. The tests check views, notifications, downloaded files and hit counts.
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.videodownloader.DownloadFiles.VideosDownloadManager;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.activities.VideoDownloadActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import host.Device;
import host.DeviceWebView;

/**
 * The browser on pages of a loopback server: the videos a page loads are found, renamed, deleted and downloaded;
 * back, forward and reload; a page that does not answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = DeviceWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserFragmentTest {
    /**
     * The page has one video source (clip.mp4), a stylesheet, a missing image and a link.
     * slow.html and pair.html are made from it by text replacement, so its "clip" and "<source"
     * must stay as they are.
     */
    static final String PAGE = "<html><head><title>Beach</title><link rel=stylesheet href=s.css></head><body>"
            + "<video><source src=\"clip.mp4\"></video><img src=/none.png><a href=two.html>two</a></body></html>";
    HttpServer server;
    String site;
    byte[] clip;
    /**
     * Counts requests per path. The server's pool threads write to it, hence a concurrent map.
     * merge with Integer::sum counts a first hit as 1.
     */
    final Map<String, Integer> hits = new ConcurrentHashMap<>();
    /** Holds the second half of clip.mp4 back until a test lets it go. */
    final CountDownLatch rest = new CountDownLatch(1);
    /** gone.mp4 answers 404 once this is set. */
    volatile boolean gone;
    Device device;

    @Before
    public void setUp() throws Exception {
        // The served video is this test resource, so a download can be compared byte for byte with
        // it.
        try (InputStream in = getClass().getResourceAsStream("/media/Movies/beach.mp4")) {
            clip = in.readAllBytes();
        }
        // Port 0 lets the system pick a free port. site is built from the real port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the held slow.mp4 response wait without blocking the page and its
        // other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            // Order matters here. gone.mp4 is checked before the .mp4 rule, so once gone is set it
            // gets an empty body while other .mp4 paths still get the clip. Unknown paths such as
            // /none.png also get an empty body.
            byte[] body = path.equals("/gone.mp4") && gone ? new byte[0]
                    : path.endsWith(".mp4") ? clip
                    : path.equals("/page.html") ? PAGE.getBytes()
                    : path.equals("/slow.html") ? PAGE.replace("clip", "slow").getBytes()
                    : path.equals("/pair.html") ? PAGE.replace("<source", "<source src=gone.mp4><source").getBytes()
                    : path.equals("/two.html") ? "<html><title>Two</title>two</html>".getBytes()
                    : path.equals("/s.css") ? "b{}".getBytes() : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4"
                    : path.endsWith(".css") ? "text/css" : "text/html");
            // An empty body is sent as a 404 with length -1, which tells HttpServer that no body
            // follows. Any other body is a 200 with its exact length.
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // Every body is sent in two flushed halves. A 25001-byte body goes out as 12500
                // bytes and then 12501. Only slow.mp4 waits on rest between the halves, so its
                // download stops at exactly half.
                out.write(body, 0, body.length / 2);
                out.flush();
                if (path.equals("/slow.mp4")) rest.await();
                out.write(body, body.length / 2, body.length - body.length / 2);
            } catch (Exception e) {
                // the client went away
            }
        });
        server.start();
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        // The static notifier is reset so that none is left over from an earlier test.
        VideosDownloadManager.notifier = null;
        device = new Device();
    }

    @After
    public void tearDown() {
        // Releases a slow.mp4 handler that is still waiting, so it can finish before the server
        // stops.
        rest.countDown();
        server.stop(0);
    }

    BrowserFragment open(String path) {
        // The "link" extra is the page the activity opens. The fragment is then read from the
        // activity's static field.
        device.start(new Intent(device.app, VideoDownloadActivity.class).putExtra("link", site + path));
        return VideoDownloadActivity.webFragment;
    }

    void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 200 rounds sleeps 10 ms for the server threads and lets the device run 10
        // ms. The condition is asserted once more after the last round.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            device.waitFor(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void foundVideoShowsItsSizeAndIsRenamedAndDeleted() throws Exception {
        BrowserFragment browser = open("/page.html");
        // The count reads 1 once the page's single source has been found.
        waitUntil(() -> text(device.find("foundVideosCount")).equals("1"));
        device.tap("foundVideosCount");
        // The size shown is the served clip's length, formatted the way the platform formats file
        // sizes.
        assertEquals(Formatter.formatShortFileSize(device.app, clip.length), text(device.find("videoFoundSize")));
        assertEquals(".mp4", text(device.find("videoFoundExt")));
        device.tap("videoFoundName");
        device.tap("videoFoundRename");
        device.type("clip", "sea");
        device.tap("OK");
        assertEquals("sea", text(device.find("videoFoundName")));
        device.tap("videoFoundDetailsBtn");
        // Details arrive in the background, so the test waits for the first item's details before
        // reading their text.
        waitUntil(() -> browser.foundVideos.items.get(0).details != null);
        assertTrue(text(device.find("videoFoundDetailsText")).contains("video/mp4"));
        device.tap("videoFoundDelete");
        // "No" keeps the item in the list.
        device.tap("No");
        assertEquals(1, browser.foundVideos.items.size());
        device.tap("videoFoundDelete");
        device.tap("Yes");
        assertEquals("0", text(device.find("foundVideosCount")));
        // With no video left, the panel is hidden.
        assertEquals(View.GONE, browser.foundVideosPanel.getVisibility());
    }

    @Test
    public void downloadWritesTheFileUnderItsNameWithProgress() throws Exception {
        // a page whose video the server holds back halfway
        open("/slow.html");
        waitUntil(() -> text(device.find("foundVideosCount")).equals("1"));
        device.tap("foundVideosCount");
        device.tap("videoFoundName");
        device.tap("videoFoundRename");
        device.type("slow", "sea");
        device.tap("OK");
        device.tap("videoFoundDownload");
        // The expected percentage is half the bytes under integer arithmetic. For 25001 bytes,
        // 12500 * 100 / 25001 = 49, so the text is "49%".
        String half = (clip.length / 2) * 100L / clip.length + "%";
        // Notifications read as quoted title and text pairs, so this matches the renamed file and
        // its progress.
        waitUntil(() -> device.notifications().contains("\"sea.mp4\" \"" + half + "\""));
        // Lets the server send the second half of slow.mp4.
        rest.countDown();
        waitUntil(() -> device.notifications().contains("\"sea.mp4\" \"Download complete\""));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "sea.mp4");
        assertArrayEquals(clip, Files.readAllBytes(file.toPath()));
        // The download takes the video off the found list, so the count is back to 0.
        assertEquals("0", text(device.find("foundVideosCount")));
    }

    @Test
    public void aFailedDownloadLeavesTheQueueAndTheNextOneEndsComplete() throws Exception {
        open("/pair.html");
        waitUntil(() -> text(device.find("foundVideosCount")).equals("2"));
        // gone is set only after both sources were found, so only the download request for
        // gone.mp4 gets the 404.
        gone = true;
        device.tap("foundVideosCount");
        device.tap("gone");
        device.tap("videoFoundDownload");
        waitUntil(() -> device.notifications().contains("\"gone.mp4\" \"Download failed\""));
        // The number of requests for gone.mp4 so far, including the failed download's.
        int tries = hits.get("/gone.mp4");
        device.tap("clip");
        device.tap("videoFoundDownload");
        waitUntil(() -> device.notifications().contains("\"clip.mp4\" \"Download complete\""));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clip.mp4");
        assertArrayEquals(clip, Files.readAllBytes(file.toPath()));
        device.waitFor(1000);
        // After a further second of device time with no new request for gone.mp4, the failed
        // download has not been retried while the next one ran.
        assertEquals(tries, (int) hits.get("/gone.mp4"));
        assertTrue(device.notifications().contains("\"clip.mp4\" \"Download complete\""));
    }

    @Test
    public void backForwardAndReloadMoveThroughThePages() throws Exception {
        BrowserFragment browser = open("/page.html");
        device.type("urlField", site + "/two.html");
        device.tap("goButton");
        assertEquals("Two", browser.webView.getTitle());
        device.tap("browserBack");
        assertEquals(site + "/page.html", text(device.find("urlField")));
        assertEquals("Beach", browser.webView.getTitle());
        device.tap("browserForward");
        assertEquals(site + "/two.html", text(device.find("urlField")));
        // nothing further forward: the page stays
        device.tap("browserForward");
        assertEquals(site + "/two.html", browser.webView.getUrl());
        device.tap("reloadButton");
        // two.html was loaded three times: once by go, once by the first forward, and once by
        // reload. The second forward made no request.
        assertEquals(3, (int) hits.get("/two.html"));
        // Once the reload has finished, the loading view is hidden.
        assertEquals(View.GONE, browser.loadingView.getVisibility());
    }

    @Test
    public void addressThatDoesNotAnswerShowsTheErrorPage() throws Exception {
        int port;
        // A port is bound and then closed, so nothing listens on it when the browser connects.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        open("/page.html");
        device.type("urlField", "http://127.0.0.1:" + port + "/");
        device.tap("goButton");
        String url = "http://127.0.0.1:" + port + "/";
        // The error page is looked for by the URL followed by its not-available title.
        device.find(url + " (Webpage not available)");
        // the page is finished, so no slow-internet prompt follows
        device.waitFor(8000);
        assertTrue(device.screen().contains("Webpage not available"));
        assertFalse(device.screen().contains("Keep waiting?"));
    }
}
