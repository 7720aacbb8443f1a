// Stand-in for ExoPlayer's SimpleExoPlayer. It plays a list of media items by the clock of the
// looper it was made on (SystemClock.uptimeMillis): an item lasts its duration as read from its
// file, divided by the speed; then the next item plays, and after the last the state is ENDED (4).
// Items are read when prepared; a missing or unreadable file is reported as an error and the
// player goes idle. No picture or sound is produced.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.providers.media.MediaFileInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class o2_2 {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    public final h0_2 b;
    private final Context context;
    private final Handler handler;
    private final List<d2_2> listeners = new CopyOnWriteArrayList<>();
    private final List<h1_2> items = new ArrayList<>();
    private final Runnable prepareTask = this::loadItem;
    private final Runnable endTask = this::onItemEnded;
    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = -1;
    private long positionMs;
    private long clockStart = -1;
    private float speed = 1f;
    private float volume = 1f;

    public o2_2(Context context) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
        b = new h0_2(context, looper);
    }

    public void addListener(d2_2 listener) {
        listeners.add(listener);
    }

    /** setMediaItems: a new playlist, from the start of its first item. */
    public void S(List<h1_2> mediaItems) {
        stopClock();
        items.clear();
        items.addAll(mediaItems);
        index = 0;
        positionMs = 0;
        durationMs = -1;
        if (state != STATE_IDLE) {
            reload();
        }
    }

    /** prepare(). */
    public void b() {
        if (state == STATE_IDLE) {
            reload();
        }
    }

    /** setPlayWhenReady: plays (true) or pauses (false); a change is told to the listeners. */
    public void d(boolean play) {
        boolean changed = playWhenReady != play;
        playWhenReady = play;
        updateClock();
        if (changed) {
            for (d2_2 listener : listeners) {
                listener.onPlayWhenReadyChanged(play);
            }
        }
    }

    public void seekTo(long positionMs) {
        seekTo(index, positionMs);
    }

    /**
     * This stub does not check an index past the playlist, and loading it ends playback, whereas
     * ExoPlayer throws IllegalSeekPositionException for it.
     */
    public void seekTo(int itemIndex, long positionMs) {
        stopClock();
        this.positionMs = Math.max(0, positionMs);
        if (itemIndex != index) {
            index = itemIndex;
            durationMs = -1;
            if (state != STATE_IDLE) {
                reload();
            }
            return;
        }
        if (durationMs >= 0) {
            this.positionMs = Math.min(this.positionMs, durationMs);
            if (state == STATE_ENDED) {
                setState(STATE_READY);
            }
        }
        updateClock();
    }

    /** Moves to the start of the next item, if there is one. */
    public void seekToNext() {
        if (index + 1 < items.size()) {
            seekTo(index + 1, 0);
        }
    }

    /** setPlaybackParameters. */
    public void T(PlaybackParameters parameters) {
        stopClock();
        speed = parameters.speed;
        updateClock();
    }

    /** setVolume, 0 to 1. */
    public void V(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public float getVolume() {
        return volume;
    }

    /** verifyApplicationThread(). */
    public void Q() {
        b.l0();
    }

    /** Called after a resize; the callers show no more of it than the thread check Q() makes. */
    public void U() {
        b.l0();
    }

    /** stop(): idle; the playlist and position stay until prepared again. */
    public void W() {
        stopClock();
        handler.removeCallbacks(prepareTask);
        setState(STATE_IDLE);
    }

    public void release() {
        W();
        listeners.clear();
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    public int getCurrentMediaItemIndex() {
        return index;
    }

    /** The current item's duration in ms, or -1 while it is unknown. */
    public long getDuration() {
        // This stub reports an unknown duration as -1, while ExoPlayer returns C.TIME_UNSET.
        return durationMs;
    }

    public long getCurrentPosition() {
        if (clockStart < 0) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + (long) ((SystemClock.uptimeMillis() - clockStart) * speed));
    }

    private void reload() {
        setState(STATE_BUFFERING);
        handler.removeCallbacks(prepareTask);
        handler.post(prepareTask);
    }

    private void loadItem() {
        if (index >= items.size()) {
            setState(STATE_ENDED);
            return;
        }
        h1_2 item = items.get(index);
        File file = item.uri == null ? null : MediaFileInfo.fileOf(context, item.uri);
        long ms = file == null ? -1 : MediaFileInfo.durationMs(file);
        if (ms < 0) {
            ExoPlaybackException error = new ExoPlaybackException("Source error",
                    new IOException("Cannot read media " + item.uri));
            for (d2_2 listener : listeners) {
                listener.l(error);
            }
            setState(STATE_IDLE);
            return;
        }
        durationMs = ms;
        positionMs = Math.min(positionMs, ms);
        setState(STATE_READY);
        updateClock();
    }

    private void onItemEnded() {
        clockStart = -1;
        positionMs = durationMs;
        if (index + 1 < items.size()) {
            index++;
            positionMs = 0;
            loadItem();
        } else {
            setState(STATE_ENDED);
        }
    }

    /** Runs the clock while ready and asked to play, with the end of the item posted at its time. */
    private void updateClock() {
        if (state == STATE_READY && playWhenReady) {
            if (clockStart < 0) {
                clockStart = SystemClock.uptimeMillis();
                handler.postAtTime(endTask, clockStart + (long) Math.ceil((durationMs - positionMs) / speed));
            }
        } else {
            stopClock();
        }
    }

    private void stopClock() {
        if (clockStart >= 0) {
            positionMs = getCurrentPosition();
            clockStart = -1;
            handler.removeCallbacks(endTask);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            for (d2_2 listener : listeners) {
                listener.z(newState);
            }
        }
    }
}
