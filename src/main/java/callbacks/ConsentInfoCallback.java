/*
 * Handles pull-to-refresh by kind. Kinds 6 and 7 cast activity to their fragment, reload it, then
 * turn that fragment's refresh indicator off. Every other kind, 10 included, returns without
 * touching any indicator.
 */
package callbacks;

import refresh.RefreshListener;
import ui.media.ConvertedMp3Fragment;
import ui.media.HistoryFragment;

/**
 * Holds activity (a screen) and a kind. As a pull-to-refresh listener, kind 6 reloads the
 * converted MP3 list and kind 7 the watch history; kind 10 only carries the language screen to
 * the language rows' click listener.
 */
public class ConsentInfoCallback implements RefreshListener {
    public final Object activity;
    public final int kind;

    public ConsentInfoCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void dispatchRefresh() {
        switch (kind) {
            case 6: {
                ConvertedMp3Fragment fragment = (ConvertedMp3Fragment) activity;
                // The static loader is given the fragment's f() and the fragment itself.
                ConvertedMp3Fragment.loadMp3Files(fragment.f(), fragment);
                // The indicator is cleared right after the load call; the order matters only if
                // loadMp3Files works synchronously.
                fragment.refreshLayout.setRefreshing(false);
                return;
            }
            case 7: {
                HistoryFragment fragment = (HistoryFragment) activity;
                fragment.reloadHistory();
                fragment.swipeRefresh.setRefreshing(false);
                return;
            }
            default:
        }
    }
}
