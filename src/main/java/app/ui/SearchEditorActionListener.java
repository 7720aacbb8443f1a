/*
 * Opens the download screen with what was typed. Every kind is handled as the download home's,
 * because owner is always cast to DownloadHomeFragment. The trimmed text goes as the "link" extra
 * to VideoDownloadActivity, started from the fragment.
 */
package app.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalvotia.videodownloader.activities.VideoDownloadActivity;

import ui.media.DownloadHomeFragment;

/**
 * Editor action of an address field. Kind 1 is the download home's: the typed link or search
 * opens in the browser.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public SearchEditorActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DownloadHomeFragment fragment = (DownloadHomeFragment) owner;
        String link = v.getText().toString().trim();
        // A hardware Enter sends a key down and a key up; only the down opens the page.
        if (link.isEmpty() || fragment.f() == null || event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            // Returning false for empty text, a null f() or a key-up leaves the action to the
            // field's default handling.
            return false;
        }
        // The text is passed as typed; turning it into a page is left to VideoDownloadActivity.
        fragment.startActivity(new Intent(fragment.K(), VideoDownloadActivity.class).putExtra("link", link));
        // Returning true consumes the action.
        return true;
    }
}
