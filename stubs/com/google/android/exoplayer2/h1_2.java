// Stand-in for ExoPlayer's MediaItem: the URI of one item to play; w is MediaItem.EMPTY.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class h1_2 {
    public static final h1_2 w = new h1_2(null);

    public final Uri uri;

    public h1_2(Uri uri) {
        this.uri = uri;
    }
}
