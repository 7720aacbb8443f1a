package com.jalvotia.videodownloader.Utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import java.util.Objects;

import app.bookmark.MenuItemClickHandler;

import targets.ResourceTarget;

/**
 * Receives a loaded bitmap. In mode 0, holder is a FilePropertiesClickListener. Otherwise it is a
 * MenuItemClickHandler whose owner is a VideoPlayerActivity.
 */
public final class ThumbnailResourceTarget extends ResourceTarget {
    // 0: reads the resolution for the properties dialog, anything else: keeps the player's thumbnail
    public final int mode;
    public final Object holder;

    public ThumbnailResourceTarget(Object holder, int mode) {
        super();
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Object resource) {
        switch (this.mode) {
            case 0:
                onBitmapReady((Bitmap) resource);
                return;
            default:
                onBitmapReady((Bitmap) resource);
                return;
        }
    }

    public final void onBitmapReady(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                Log.d("width height21212", "onResourceReady: " + bitmap.getWidth() + "\n" + bitmap.getHeight());
                // Audio items and bitmaps with a zero width or height give "". A 1920 by 1080
                // bitmap gives "\n\nResolution: 1920x1080". The text goes into shared state that
                // the properties message reads, and into the dialog when it is already shown.
                PlaybackState.resolutionText = (!Objects.equals(((FilePropertiesClickListener) this.holder).mediaType, "audio") && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) ? "\n\nResolution: " + bitmap.getWidth() + "x" + bitmap.getHeight() : "";
                FilePropertiesClickListener owner = (FilePropertiesClickListener) this.holder;
                if (owner.shown != null) {
                    owner.shown.setMessage(owner.message + PlaybackState.resolutionText);
                }
                return;
            default:
                ((VideoPlayerActivity) ((MenuItemClickHandler) this.holder).owner).thumbnail = bitmap;
                return;
        }
    }
}
