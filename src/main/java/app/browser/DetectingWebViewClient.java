package app.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.b1_2;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.activities.VideoDownloadActivity;

import app.detect.PageInfoUpdater;

public final class DetectingWebViewClient extends WebViewClient {
    public final BrowserFragment browser;
    public final Handler handler;
    public final PageInfoUpdater pageInfoUpdater;
    public final b1_2 helper;
    /**
     * Page URL last handled by onLoadResource; a different view URL there marks a new page.
     */
    public String currentUrl;

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        BrowserFragment browser = this.browser;
        if (browser.getActivity() != null) {

            SharedPreferences preferences = MyApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
            boolean check = preferences.getBoolean(browser.getString(R.string.adBlockON), true);
            if (check) {
                if (request.getUrl().toString().contains("ad") || request.getUrl().toString().contains("banner") || request.getUrl().toString().contains("pop")){
                    VideoDownloadActivity activity = (VideoDownloadActivity) browser.getActivity();
                }

            }
            return null;
        } else {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("fb://")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The prefix test matches any URL beginning with "intent", and all of them are consumed
        // the same way; the rest get the default decision.
        if (request.getUrl().toString().startsWith("intent")) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String string) {
        BrowserFragment browser = this.browser;
        if (browser.getActivity() != null) {

            SharedPreferences preferences = browser.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
            boolean check = preferences.getBoolean(browser.getString(R.string.adBlockON), true);
            if (check) {
                if (string.contains("ad") || string.contains("banner") || string.contains("pop")){
                    VideoDownloadActivity activity = (VideoDownloadActivity) browser.getActivity();
                }

            }
            return super.shouldInterceptRequest(view, string);
        } else {
            return super.shouldInterceptRequest(view, string);
        }
    }

    public DetectingWebViewClient(BrowserFragment browser, Handler handler) {
        super();
        this.pageInfoUpdater = new PageInfoUpdater(this);
        this.browser = browser;
        this.handler = handler;
        this.helper = new b1_2(browser);
        // Null while the WebView has no URL yet; the first page's resource then sets it.
        this.currentUrl = browser.webView.getUrl();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // A null view URL, as before the first page, never counts as a page change.
        String href = view.getUrl();
        String remoteTitle = view.getTitle();
        if (href != null && !href.equals(this.currentUrl)) {
            // The page changed: restart the detection thread and drop queued work
            this.currentUrl = href;
            HomeFragment homeFragment = this.browser.homeFragment;
            // Quitting the old looper discards work still queued for the previous page; this needs
            // homeFragment.backgroundHandler to be set already. The new thread is started before
            // its looper is read, since HandlerThread.getLooper returns null for a thread that was
            // never started.
            homeFragment.backgroundHandler.getLooper().quit();
            HandlerThread handlerThread = new HandlerThread("Video Detect Thread");
            handlerThread.start();
            homeFragment.backgroundHandler = new Handler(handlerThread.getLooper());
            homeFragment.pendingUrls.clear();
        }


        // Each resource gets its own updater, since a post may run after the next resource came.
        PageInfoUpdater updater = new PageInfoUpdater(this);
        updater.resourceUrl = url;
        updater.title = remoteTitle;
        updater.pageUrl = href;
        // Posted to the handler from the constructor, not to the background handler that was just
        // replaced.
        this.handler.post(updater);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.browser.loadingView.setVisibility(View.GONE);
        // The page is in: reload again takes the place of stop.
        this.browser.pageLoading = false;
        this.browser.stopButton.setVisibility(View.GONE);
        this.browser.reloadButton.setVisibility(View.VISIBLE);
        MyApplication.firstLaunchPending = false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Posted, not run inline, so UrlRunnable runs on the main thread after this callback and
        // the view updates below have finished.
        new Handler(Looper.getMainLooper()).post(new UrlRunnable(this, url, 2));
        BrowserFragment browser = this.browser;
        browser.loadingView.setVisibility(View.VISIBLE);
        browser.pageLoading = true;
        browser.stopButton.setVisibility(View.VISIBLE);
        browser.reloadButton.setVisibility(View.GONE);
        super.onPageStarted(view, url, favicon);
    }
}
