/*
 * Passes all seven arguments unchanged to PlaylistNameDialog and adds no behavior, so every rule
 * of that dialog holds here.
 */
package com.jalvotia.videodownloader.Utils;

import android.content.Context;

/** PlaylistNameDialog under the name the audio list's playlist picker uses. */
public class AddPlaylistDialog extends PlaylistNameDialog {
    public AddPlaylistDialog(Context context, int style, int mediaType, String listKey, int position, boolean inPager, Object unused) {
        super(context, style, mediaType, listKey, position, inPager, unused);
    }
}
