/*
 * Handles taps on the search screen's close and browser buttons, working directly on
 * SearchFragment's static views and restoring the bottom navigation.
 */
package ui.media;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;

import com.jalvotia.videodownloader.activities.MainActivity;

/**
 * Action 0 leaves search through closeSearch. Any other value resets search and opens the web
 * page.
 */
public final class SearchClickListener implements View.OnClickListener {
    /**
     * SearchFragment passes 0 and 1; every value other than 0 takes the browser branch.
     */
    public final int action;
    public final SearchFragment owner;

    public SearchClickListener(SearchFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.closeSearch();
                return;
            default:
                SearchFragment.webView.setVisibility(View.VISIBLE);
                // A plain WebViewClient keeps followed links inside this WebView.
                SearchFragment.webView.setWebViewClient(new WebViewClient());
                SearchFragment.webView.getSettings().setJavaScriptEnabled(true);
                SearchFragment.webView.loadUrl("https://www.tiktok.com");
                SearchFragment.searchInput.setText("");
                SearchFragment.searchRecycler.setVisibility(View.GONE);
                SearchFragment.noResultsView.setVisibility(View.GONE);
                SearchFragment.searchHintView.setVisibility(View.VISIBLE);
                SearchFragment.webView.setVisibility(View.VISIBLE);
                ((InputMethodManager) owner.f().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.owner.g0.getWindowToken(), 0);
                // navIconTint is read in SearchFragment.onViewCreated, so this branch assumes that
                // view setup has run.
                MainActivity.bottomNavigation.setItemIconTintList(this.owner.navIconTint);
                MainActivity.bottomNavigation.getMenu().getItem(2).setChecked(true);
                return;
        }
    }
}
