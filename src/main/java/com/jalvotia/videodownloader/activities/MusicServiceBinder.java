/*
 * A Binder that holds a MusicService in its service field, so whoever receives it can reach the
 * service directly.
 */
package com.jalvotia.videodownloader.activities;

import android.os.Binder;

public final class MusicServiceBinder extends Binder {
    public final MusicService service;

    public MusicServiceBinder(MusicService musicService) {
        super();
        this.service = musicService;
    }
}
