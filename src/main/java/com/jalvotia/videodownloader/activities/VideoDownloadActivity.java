/*
 * Hosts the browser page in a single fragment and exposes both through static fields. onCreate
 * copies the intent's "link" into the fragment's arguments and places the fragment in the
 * container. A file chooser result for the page comes back through onActivityResult. onDestroy
 * stops the home page's background looper and clears the static fields, but only while this
 * instance still owns them.
 */
package com.jalvotia.videodownloader.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;

import com.jalvotia.video.player.music.player.hd.videos.R;

import app.browser.BrowserFragment;
import app.browser.WebFragmentListener;

/**
 * The browser: hosts the BrowserFragment, which opens the "link" extra once its page is built.
 * instance and webFragment let the bookmarks and history screens open pages in it.
 */
public class VideoDownloadActivity extends AppCompatActivity implements WebFragmentListener {
    public static VideoDownloadActivity instance;
    public static BrowserFragment webFragment;
    /** The page's pending file input; a no-op one while none waits, as the chrome client answers the old one. */
    public ValueCallback<Uri[]> filePathCallback = new NoFileChosen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download);
        instance = this;
        webFragment = new BrowserFragment();
        Bundle args = new Bundle();
        // A missing extra stores null under "link".
        args.putString("link", getIntent().getStringExtra("link"));
        webFragment.P(args);
        BackStackRecord transaction = new BackStackRecord(mFragments.getSupportFragmentManager());
        transaction.replace(R.id.browserContainer, webFragment);
        // false does not allow state loss, as with a plain commit.
        transaction.commitInternal(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's request code is handled; every other result goes only to super.
        if (requestCode == 69125) {
            // parseResult gives the chosen URIs, or null when the chooser was cancelled, so the
            // page always gets its one answer.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // The no-op replaces the callback that was just used, so a later result cannot answer
            // the page a second time.
            filePathCallback = new NoFileChosen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the statics; only the instance that still
        // owns them clears them and stops the looper.
        if (instance == this) {
            if (webFragment.homeFragment != null) {
                // Quitting the looper ends the home page's background thread, which would
                // otherwise keep running after the screen is gone.
                webFragment.homeFragment.backgroundHandler.getLooper().quit();
            }
            instance = null;
            webFragment = null;
        }
    }

    private static final class NoFileChosen implements ValueCallback<Uri[]> {
        @Override
        public void onReceiveValue(Uri[] value) {
        }
    }
}
