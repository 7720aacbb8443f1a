/*
 * Moves an extraction result from the extraction thread to the UI. a stores the details and posts
 * this same object to the main looper, where run updates the row. The value crosses threads only
 * through the details field.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalvotia.video.player.music.player.hd.videos.R;

import app.browser.FoundVideoViewHolder;
import app.browser.ListItem;

import java.util.List;

/**
 * App code under this library name: receives a found video's extracted details (kind 17) and, on
 * the main thread, stores them in the item at index, hides the row's progress and redraws it.
 */
public final class ck0 implements Runnable {
    public final Object holder;
    public final int index;
    public final int kind;
    public String details;

    public ck0(FoundVideoViewHolder holder, int index, int kind) {
        this.holder = holder;
        this.index = index;
        this.kind = kind;
    }

    /** Called with the result on the extraction thread. */
    public void a(String details) {
        this.details = details;
        // Because the object itself is posted, a second call to a before run executes overwrites
        // details, and both runs see the newer value.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        FoundVideoViewHolder row = (FoundVideoViewHolder) holder;
        // The progress is hidden even when details is null, so a failed extraction also stops the
        // row's spinner.
        row.expandView.findViewById(R.id.videoFoundExtractDetailsProgress).setVisibility(View.GONE);
        List items = row.adapter.parent.items;
        // The bounds check skips the update if the list has shrunk past index since extraction
        // began.
        if (details != null && index >= 0 && index < items.size()) {
            ((ListItem) items.get(index)).details = details;
            row.adapter.e(index, 1);
        }
    }
}
