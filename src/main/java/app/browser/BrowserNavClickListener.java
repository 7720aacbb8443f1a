/*
 * Handles the browser toolbar buttons for the fragment's WebView: action 0 goes back, 1 goes
 * forward, 2 opens a RenameFileItem for the current page, and any other value reloads.
 */
package app.browser;

import android.view.View;

import app.bookmark.RenameFileItem;
import app.common.ItemHolder;

public final class BrowserNavClickListener implements View.OnClickListener {
    public final int action;
    public final BrowserFragment browser;

    public BrowserNavClickListener(BrowserFragment browser, int action) {
        this.action = action;
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            default:
                this.browser.webView.reload();
                return;
            case 0:
                // With no history in that direction the tap does nothing.
                if (this.browser.webView.canGoBack()) {
                    this.browser.webView.goBack();
                    return;
                }

                return;
            case 1:
                if (this.browser.webView.canGoForward()) {
                    this.browser.webView.goForward();
                    return;
                }

                return;
            case 2:
                BrowserFragment browser = this.browser;
                // The item carries the page's favicon, title and URL as read at tap time; 29 and 0
                // are passed as they stand.
                ItemHolder bookmarkItem = new ItemHolder(29, 0);
                bookmarkItem.icon = browser.webView.getFavicon();
                bookmarkItem.title = browser.webView.getTitle();
                bookmarkItem.url = browser.webView.getUrl();
                RenameFileItem renameFileItem = new RenameFileItem(browser.getActivity());
                renameFileItem.activity = browser.getActivity();
                renameFileItem.item = bookmarkItem;
                renameFileItem.show();
        }
    }
}
