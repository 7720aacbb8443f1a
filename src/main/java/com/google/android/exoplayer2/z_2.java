/*
 * Neither method reads kind, so every instance behaves the same whichever interface it is used
 * through. toCompletedTask ignores its input and returns a completed task built from null.
 * onNativeAdLoaded picks a slot from PlaybackState.adState.
 */
package com.google.android.exoplayer2;

import com.jalvotia.videodownloader.Utils.PlaybackState;

import app.widget.c_2;
import tasks.Task;
import tasks.TaskContinuation;

/**
 * Kind 27 ends the Remote Config fetch chain with a completed task of no value; kind 29 keeps a
 * loaded native ad where the next AdPageTask will show it (primaryAd once adState is 1, else
 * secondaryAd).
 */
public final class z_2 implements TaskContinuation, c_2.OnNativeAdLoadedListener {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Task toCompletedTask(Object input) {
        return util.Checks.completedTask(null);
    }

    @Override
    public void onNativeAdLoaded(c_2 nativeAd) {
        // Any adState other than 1, including 0, fills secondaryAd. Each load overwrites the ad
        // that was already in its slot.
        if (PlaybackState.adState == 1) {
            PlaybackState.primaryAd = nativeAd;
        } else {
            PlaybackState.secondaryAd = nativeAd;
        }
    }
}
