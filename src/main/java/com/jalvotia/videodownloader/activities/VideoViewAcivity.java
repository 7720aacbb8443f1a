/*
 * Shows the video view layout with the app theme applied and no further setup, listeners or state.
 */
package com.jalvotia.videodownloader.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

public final class VideoViewAcivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, the same order the other screens here use.
        UtilsFunctionKt.applyTheme(this);

        setContentView(R.layout.activity_video_view_acivity);


    }
}
