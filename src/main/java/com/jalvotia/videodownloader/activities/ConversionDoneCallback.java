package com.jalvotia.videodownloader.activities;

import android.view.View;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import ui.media.ConvertedMp3Fragment;

/**
 * Runs when audio extraction finishes. Both modes do identical work and differ only in the mode
 * handed to the close listener.
 */
public final class ConversionDoneCallback implements gb.a {

    public final int mode;
    public final VideoToMp3Activity activity;

    public ConversionDoneCallback(VideoToMp3Activity videoToMp3Activity, int mode) {
        this.mode = mode;
        this.activity = videoToMp3Activity;
    }

    @Override // gb.a
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                VideoToMp3Activity videoToMp3Activity = this.activity;
                // The output file is scanned before the layouts swap back and the dialog opens.
                UtilsFunctionKt.scanMediaFile(videoToMp3Activity, videoToMp3Activity.outputFile.getPath());
                videoToMp3Activity.convertingLayout.setVisibility(View.GONE);
                videoToMp3Activity.controlsLayout.setVisibility(View.VISIBLE);
                g8.b_2 dialogBuilder = new g8.b_2(videoToMp3Activity, 0);
                dialogBuilder.a_2.k = false;
                dialogBuilder.e("Converted To MP3");
                // The number shown is getMaxConvertedIndex(mp3Files) + 1. For example, a highest
                // index of 4 shows 5. It is derived from that list, not read from outputFile.
                dialogBuilder.a_2.f = android.support.v4.media.d_2.m("Your file is saved in: /storage/emulated/0/VideoPlayerAllFormats/Converted", VideoToMp3Activity.getMaxConvertedIndex(ConvertedMp3Fragment.mp3Files) + 1, ".mp3");
                dialogBuilder.c("Close", new ConvertDialogListener(videoToMp3Activity, 0));
                dialogBuilder.create().show();
                return null;
            default:
                VideoToMp3Activity videoToMp3Activity2 = this.activity;
                UtilsFunctionKt.scanMediaFile(videoToMp3Activity2, videoToMp3Activity2.outputFile.getPath());
                videoToMp3Activity2.convertingLayout.setVisibility(View.GONE);
                videoToMp3Activity2.controlsLayout.setVisibility(View.VISIBLE);
                g8.b_2 dialogBuilder2 = new g8.b_2(videoToMp3Activity2, 0);
                dialogBuilder2.a_2.k = false;
                dialogBuilder2.e("Converted To MP3");
                dialogBuilder2.a_2.f = android.support.v4.media.d_2.m("Your file is saved in: /storage/emulated/0/VideoPlayerAllFormats/Converted", VideoToMp3Activity.getMaxConvertedIndex(ConvertedMp3Fragment.mp3Files) + 1, ".mp3");
                dialogBuilder2.c("Close", new ConvertDialogListener(videoToMp3Activity2, 1));
                dialogBuilder2.create().show();
                return null;
        }
    }
}
