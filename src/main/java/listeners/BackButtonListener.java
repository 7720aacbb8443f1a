/*
 * A click handler that finishes the activity held as target when kind is 4 or 5, and ignores the
 * click for every other kind.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back arrow: kind 4 (MusicPlayerActivity) and kind 5 (ThemeActivity, leaving without
 * saving) close the screen.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target is cast only in the finishing branch, so other kinds may pass any object.
        switch (kind) {
            case 4:
            case 5:
                ((Activity) target).finish();
                return;
            default:
                return;
        }
    }
}
