package app.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalvotia.videodownloader.activities.VideoDownloadActivity;

/**
 * WebView chrome client that feeds page load progress to a bar and answers file inputs with a
 * system content picker.
 */
public final class FileChooserChromeClient extends WebChromeClient {
    public ProgressBar progressBar;
    public Context context;

    public FileChooserChromeClient() {
    }

    public WebFragmentListener activity;

    @Override
    public void onProgressChanged(WebView view, int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                           FileChooserParams fileChooserParams) {
        // Release the previous callback before the new one is stored
        VideoDownloadActivity activity = (VideoDownloadActivity) this.activity;
        ValueCallback<Uri[]> oldPathCallback = activity.filePathCallback;
        // Answering the earlier callback with null tells its file input that nothing was chosen,
        // so only the newest request stays pending; the first request has none to answer.
        if (oldPathCallback != null) {
            oldPathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Only an Activity can start the picker for a result; with any other context no picker
        // opens, yet true is still returned and the new callback stays unanswered.
        if (context != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(Intent.createChooser(intent, "Choose File:"),
                    69125);
        }
        // Returning true tells WebView this client now owns the callback and will answer it later.
        return true;
    }
}
