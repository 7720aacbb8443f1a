/*
 * Checks the download home page: typed text and site buttons open VideoDownloadActivity, whose web
 * fragment's URL tells which page was asked for. With no DeviceWebView shadow in @Config, getUrl
 * reports the URL given to loadUrl and nothing is fetched. The feedback button is checked through
 * the last intent the Device records as leaving the app.
 */
package ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalvotia.videodownloader.activities.MainActivity;
import com.jalvotia.videodownloader.activities.VideoDownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.Device;

/**
 * The download home page: its address field and site buttons open the browser (Robolectric's own WebView, which
 * loads nothing: no page is fetched); feedback writes an email.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadHomeFragmentTest {
    Device device;

    @Before
    public void setUp() {
        device = new Device();
        device.start(new Intent(device.app, MainActivity.class));
        device.tap("Download");
    }

    String opened() {
        assertTrue(device.top() instanceof VideoDownloadActivity);
        // webFragment is static, so this reads the most recent VideoDownloadActivity's browser.
        return VideoDownloadActivity.webFragment.webView.getUrl();
    }

    @Test
    public void addressTypedOpensTheBrowserOnIt() {
        // Port 1 on the loopback address serves nothing, but no fetch is made here, so only the
        // URL matters.
        device.type("web", "http://127.0.0.1:1/page.html");
        device.enter("web");
        assertEquals("http://127.0.0.1:1/page.html", opened());
    }

    @Test
    public void typedTextIsALinkASearchOrRefused() {
        device.type("web", "127.0.0.1:1/a");
        device.enter("web");
        // a link without its scheme gets http://
        assertEquals("http://127.0.0.1:1/a", opened());
        device.type("urlField", "funny cats");
        device.tap("goButton");
        // Text with a space and no dot is searched for, with the space encoded as %20.
        assertEquals("https://google.com/search?q=funny%20cats", opened());
        device.type("urlField", "https://youtu.be/x");
        device.tap("goButton");
        // a video site that may not be downloaded: a notice, and the page stays
        device.find("This content is unavailable");
        // The refused address never reaches the browser, so the earlier search URL is still the
        // one shown.
        assertEquals("https://google.com/search?q=funny%20cats", opened());
    }

    @Test
    public void siteButtonOpensItsSiteAndFeedbackWritesAnEmail() {
        device.tap("tv_feedback");
        // The last intent sent out of the app is a chooser, with the mail intent held in its
        // EXTRA_INTENT.
        Intent chooser = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The selector's mailto: data limits the chooser to mail apps, while the outer intent
        // carries the address.
        assertTrue(mail.getSelector().getDataString().startsWith("mailto:"));
        // the ShareChat button opens the site its code names
        device.tap("sharechat");
        assertEquals("https://vimeo.com/", opened());
    }
}
