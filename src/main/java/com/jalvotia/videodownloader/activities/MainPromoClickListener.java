/*
 * Opens one of three fixed Google Play listing pages through PlaybackState.openUrl. Types 0 and 1
 * pick the first two, and any other type picks the third. The activity's base context is passed,
 * not the activity itself.
 */
package com.jalvotia.videodownloader.activities;

import android.view.View;

import com.jalvotia.videodownloader.Utils.PlaybackState;

public final class MainPromoClickListener implements View.OnClickListener {
    // Selects which store page this listener opens.
    public final int type;
    public final MainActivity mainActivity;

    public MainPromoClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any type outside 0 and 1, including negative values, falls to the default listing.
        switch (type) {
            case 0:
                PlaybackState.openUrl(mainActivity.getBaseContext(), "https://play.google.com/store/apps/details?id=com.docx.documentreader.docviewer.filereader.pdfreader.docxreader");
                return;
            case 1:
                PlaybackState.openUrl(mainActivity.getBaseContext(), "https://play.google.com/store/apps/details?id=gps.speedometer.tripmeter.odometer.speedtracker.stepcounter");
                return;
            default:
                PlaybackState.openUrl(mainActivity.getBaseContext(), "https://play.google.com/store/apps/details?id=recoverdata.file.recovery.photosrecovery.allrecovery.video.recovery");
                return;
        }
    }
}
