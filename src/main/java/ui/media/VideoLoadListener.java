/*
 * Carries the VideoFragment and its FragmentHolder into VideoLoader as the DataCallback that
 * loadVideos passes to load.
 */
package ui.media;

import com.jalvotia.videodownloader.waqasdataloader.DataCallback;

import app.handlers.FragmentHolder;

public final class VideoLoadListener implements DataCallback {
    public final VideoFragment fragment;
    public final FragmentHolder callback;

    public VideoLoadListener(VideoFragment fragment, FragmentHolder callback) {
        this.fragment = fragment;
        this.callback = callback;
    }
}
