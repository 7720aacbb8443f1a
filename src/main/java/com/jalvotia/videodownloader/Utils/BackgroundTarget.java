/*
 * Adapts an image load's three outcomes to a single callback, so the caller only ever receives
 * either a drawable or null.
 */
package com.jalvotia.videodownloader.Utils;

import android.graphics.drawable.Drawable;

import targets.ResourceTarget;
import kotlin.jvm.functions.Function1;

/**
 * Glide target of the custom background: hands the loaded drawable to the callback, or null when
 * the load fails or is cleared.
 */
public final class BackgroundTarget extends ResourceTarget {
    public final Function1<Object, Object> callback;

    public BackgroundTarget(Function1<Object, Object> callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Object resource) {
        // The cast throws ClassCastException if the loaded resource is not a Drawable.
        callback.invoke((Drawable) resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Failure and clearing both report null, so the callback cannot tell them apart.
        callback.invoke(null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        callback.invoke(null);
    }
}
