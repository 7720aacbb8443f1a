/*
 * Runnable that relabels the purchase screen's continue button. run always casts target to
 * InAppScreen, so a target of any other type throws ClassCastException when the task runs.
 */
package androidx.activity;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.activities.InAppScreen;

/**
 * A target and a kind, run on the UI thread. Kind 21: the purchase screen's subscription has no
 * free trial, so its continue button offers to continue rather than to start a trial.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        InAppScreen screen = (InAppScreen) target;
        screen.getBinding().getContinueButton().setText(R.string.continue_btn);
    }
}
