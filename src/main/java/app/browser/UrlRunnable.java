/*
 * run replaces whatever the address field holds with url, including text the user was in the
 * middle of typing.
 */
package app.browser;

/**
 * Posted to the main thread when a page starts: shows its URL in the browser's address field.
 */
public final class UrlRunnable implements Runnable {
    public final DetectingWebViewClient client;
    public final String url;
    public final int kind;

    public UrlRunnable(DetectingWebViewClient client, String url, int kind) {
        this.client = client;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.browser.urlField.setText(url);
    }
}
