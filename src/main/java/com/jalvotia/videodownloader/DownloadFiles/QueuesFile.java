/*
 * Persists the pending downloads by serializing the whole object to one file. Callers load, change
 * the list, then save. load and save lock on the class, so each single read or write is exclusive,
 * but the lock does not cover a whole load-change-save round.
 */
package com.jalvotia.videodownloader.DownloadFiles;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The download queue, kept in the app's files as "downloads.dat". The top (index 0) is the video
 * the service downloads next.
 */
public final class QueuesFile implements Serializable {
    public final ArrayList<DownloadVideo> videos = new ArrayList<>();

    /** A missing or unreadable file gives an empty queue. */
    public static synchronized QueuesFile load(Context context) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), "downloads.dat")))) {
            // Any failure, including a missing file, a changed class shape or a cast error, falls
            // to the catch and gives a fresh empty queue.
            return (QueuesFile) in.readObject();
        } catch (Exception e) {
            return new QueuesFile();
        }
    }

    public void save(Context context) {
        synchronized (QueuesFile.class) {
            write(context);
        }
    }

    private void write(Context context) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), "downloads.dat")))) {
            // The stream rewrites the whole file each time. A failed write only logs, so the
            // caller is not told.
            out.writeObject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertToTop(String size, String type, String link, String name, String page, boolean chunked, String website) {
        DownloadVideo video = new DownloadVideo();
        video.size = size;
        video.type = type;
        video.link = link;
        video.name = name;
        video.page = page;
        video.chunked = chunked;
        video.website = website;
        // Index 0 makes this the next video getTopVideo returns, ahead of older entries.
        videos.add(0, video);
    }

    /** Null when the queue is empty. */
    public DownloadVideo getTopVideo() {
        return videos.isEmpty() ? null : videos.get(0);
    }

    /** Drops the first entry with this link and name (a finished download). */
    public void remove(String link, String name) {
        for (int i = 0; i < videos.size(); i++) {
            // Both link and name must match, so the same link saved under two names counts as two
            // entries.
            if (videos.get(i).link.equals(link) && videos.get(i).name.equals(name)) {
                videos.remove(i);
                return;
            }
        }
    }
}
