/*
 * Runs when a button of the video-to-MP3 dialog is pressed: it dismisses the dialog, raises the
 * activity's converterCount by one, stores the new value in Paper under "mp3ConverterCount",
 * reloads the converted MP3 list and finishes the activity. Both index branches take these same
 * steps, so the index does not change the outcome.
 */
package com.jalvotia.videodownloader.activities;

import android.content.DialogInterface;
import android.util.Log;

import io.paperdb.Paper;
import ui.media.ConvertedMp3Fragment;

public final class ConvertDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final VideoToMp3Activity activity;

    public ConvertDialogListener(VideoToMp3Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (index) {
            case 0: {
                // Dismissed before the activity finishes, so the dialog's window is not left open.
                dialog.dismiss();
                // Increment the converter count
                activity.converterCount++;

                // Save the updated count
                Paper.book().write("mp3ConverterCount", activity.converterCount);
                Log.d("converter list count", "onCreate after: " + activity.converterCount);

                // The list is reloaded while the activity is still alive, with the activity passed
                // as both arguments; finish() comes only afterwards.
                ConvertedMp3Fragment.loadMp3Files(activity, activity);
                // Close the activity after the conversion process
                activity.finish();
                return;
            }
            default: {
                dialog.dismiss();
                // Increment the converter count
                activity.converterCount++;

                // Save the updated count
                Paper.book().write("mp3ConverterCount", activity.converterCount);
                Log.d("converter list count", "onCreate after: " + activity.converterCount);
                Log.d("converter list count", "onCreate after: " + activity.converterCount);

                ConvertedMp3Fragment.loadMp3Files(activity, activity);
                // Close the activity after the conversion process
                activity.finish();
                return;
            }
        }
    }
}
