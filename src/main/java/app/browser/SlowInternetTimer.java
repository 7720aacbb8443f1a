/*
 * Counts down seven seconds and then, if MyApplication.firstLaunchPending is still set, shows the
 * slow-internet dialog on the current activity. The dialog's Yes builds a new timer through
 * ActionClickListener action 1, so the check repeats every seven seconds until a page finishes.
 * Close and No finish the current activity.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;

public final class SlowInternetTimer extends CountDownTimer {

    public final BrowserFragment browser;

    public SlowInternetTimer(BrowserFragment browser) {
        // 7000 ms in total with a 1000 ms interval; only onFinish matters because onTick is empty.
        super(7000, 1000);
        this.browser = browser;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (MyApplication.firstLaunchPending) {
            // The static is read once into activity, and that snapshot serves as the dialog's
            // context and the buttons' host even if currentActivity changes later.
            Activity activity = MyApplication.currentActivity;
            if (MyApplication.currentActivity != null) {
                if (activity != null) {
                    Log.d("activity checker", "yourInternetSlow: " + activity);
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.internet_is_slow);
                    // Not cancelable, so back presses and outside taps leave it open and one of
                    // the three views must close it.
                    dialog.setCancelable(false);
                    TextView closeDialog = (TextView) dialog.findViewById(R.id.close_dialog);
                    TextView yes = (TextView) dialog.findViewById(R.id.yes);
                    TextView no = (TextView) dialog.findViewById(R.id.no);

                    // Close finishes the current activity and dismisses the dialog
                    closeDialog.setOnClickListener(new DialogDismissListener(dialog));
                    // No also finishes the current activity and dismisses the dialog
                    no.setOnClickListener(new ActionClickListener(browser, 0, dialog, activity));
                    // Yes dismisses the dialog and starts waiting again
                    yes.setOnClickListener(new ActionClickListener(browser, 1, dialog, activity));
                    if (!activity.isFinishing()) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                }
            }
        }

    }
}
