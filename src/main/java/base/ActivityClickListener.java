/*
 * Dispatches a click by kind; only kind 15 acts, and any other kind ignores the click. target is
 * cast only inside that case, so for other kinds its type is never checked.
 */
package base;

import android.view.View;

import com.jalvotia.videodownloader.activities.VideoToMp3Activity;

/**
 * Click listener whose kind picks the action on target: 15 is the back arrow of
 * VideoToMp3Activity, which leaves the screen as the back key does (the preview stops).
 */
public class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 15:
                ((VideoToMp3Activity) target).onBackPressed();
                return;
        }
    }
}
