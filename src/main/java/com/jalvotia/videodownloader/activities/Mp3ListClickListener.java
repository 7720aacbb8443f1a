/*
 * Handles two buttons of the converted mp3 list screen. Type 0 starts VideoToMp3Activity on top of
 * the list and leaves the list open, so returning from the converter shows it again. Any other
 * type finishes the list screen.
 */
package com.jalvotia.videodownloader.activities;

import android.content.Intent;
import android.view.View;

public final class Mp3ListClickListener implements View.OnClickListener {
    // Selects which action this listener runs.
    public final int type;
    public final Mp3ConvertedListActivity mp3ListActivity;

    public Mp3ListClickListener(Mp3ConvertedListActivity mp3ConvertedListActivity, int type) {
        this.type = type;
        this.mp3ListActivity = mp3ConvertedListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                mp3ListActivity.startActivity(new Intent(mp3ListActivity.getApplicationContext(), VideoToMp3Activity.class));
                return;
            default:
                mp3ListActivity.finish();
                return;
        }
    }
}
