/*
 * Media scan listener that ignores completion: the scanned path and the resulting Uri are both
 * dropped.
 */
package com.jalvotia.videodownloader.Utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
