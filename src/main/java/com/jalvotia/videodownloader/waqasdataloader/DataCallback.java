package com.jalvotia.videodownloader.waqasdataloader;

/** What a VideoLoader hands its result to (the videos page's VideoLoadListener). */
public interface DataCallback {
}
