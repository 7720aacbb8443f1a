// Stand-in for ExoPlayer's ExoPlayerImpl as SimpleExoPlayer holds it (o2_2.b): its audio session
// id X and l0 = verifyApplicationThread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

public final class h0_2 {
    public final int X;
    private final Looper applicationLooper;

    h0_2(Context context, Looper applicationLooper) {
        this.X = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
        this.applicationLooper = applicationLooper;
    }

    public void l0() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
