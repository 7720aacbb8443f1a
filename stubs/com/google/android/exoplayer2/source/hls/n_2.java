// Stand-in for ExoPlayer's HlsMediaPeriod as ServiceBridge reads it: U = wrappers still preparing,
// W = its sample stream wrappers, V = the track groups, T = the period's callback.
package com.google.android.exoplayer2.source.hls;

import media.MediaTrackGroupArray;

public class n_2 {
    /** MediaPeriod.Callback. */
    public interface Callback {
        void onPrepared(n_2 period);

        void onLoadRequested(n_2 period);
    }

    public int U;
    public t_2[] W = new t_2[0];
    public MediaTrackGroupArray V;
    public Callback T;
}
