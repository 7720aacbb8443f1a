package com.jalvotia.videodownloader.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Actions 0 to 2 expect a VideoDownloadActivity host and close both dialog and activity. Any other
 * action expects InAppScreen, and a host of the wrong type throws ClassCastException.
 */
public final class DialogExitListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final g.m_2 activity;

    public DialogExitListener(Dialog dialog, g.m_2 activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        g.m_2 host = this.activity;
        switch (this.action) {
            case 0:
                VideoDownloadActivity videoDownloadActivity = (VideoDownloadActivity) host;
                // The dialog is dismissed before finish so it does not outlive its activity's
                // window.
                dialog.dismiss();
                videoDownloadActivity.finish();
                return;
            case 1:
                VideoDownloadActivity secondDownloadActivity = (VideoDownloadActivity) host;
                dialog.dismiss();
                secondDownloadActivity.finish();
                return;
            case 2:
                VideoDownloadActivity thirdDownloadActivity = (VideoDownloadActivity) host;
                dialog.dismiss();
                thirdDownloadActivity.finish();
                return;
            default:
                InAppScreen inAppScreen = (InAppScreen) host;
                dialog.dismiss();
                Intent intent = new Intent(inAppScreen, SplashActivityNew.class);
                // FLAG_ACTIVITY_CLEAR_TOP: if SplashActivityNew is already in the task, the
                // activities above it are finished instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                inAppScreen.startActivity(intent);
                return;
        }
    }
}
