// Stand-in for ExoPlayer's HlsSampleStreamWrapper: j0 = its track groups, n() = assertIsPrepared.
package com.google.android.exoplayer2.source.hls;

import media.MediaTrackGroupArray;

public class t_2 {
    public MediaTrackGroupArray j0;

    public void n() {
        if (j0 == null) {
            throw new IllegalStateException();
        }
    }
}
