/*
 * A plain holder whose constructor stores its seven arguments in order without checks. Numbers are
 * kept as text, so size and duration must be parsed before any arithmetic, for example
 * Long.parseLong before Utility.formatDuration.
 */
package com.jalvotia.videodownloader.Models;

/**
 * One media file as the lists, playlists and history keep it. Every field is a String; duration is
 * in milliseconds and data is the file path. Stored with Gson (prefs) and Paper.
 */
public class MediaFiles {
    public String id;
    public String title;
    public String displayName;
    public String size;
    public String duration;
    public String data;
    public String dateAdded;

    public MediaFiles(String id, String title, String displayName, String size, String duration, String data, String dateAdded) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.size = size;
        this.duration = duration;
        this.data = data;
        this.dateAdded = dateAdded;
    }
}
