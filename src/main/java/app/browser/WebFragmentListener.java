package app.browser;

/**
 * The host of the browser page (VideoDownloadActivity), as FileChooserChromeClient keeps it.
 */
public interface WebFragmentListener {
}
