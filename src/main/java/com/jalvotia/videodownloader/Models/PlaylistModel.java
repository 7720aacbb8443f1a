/*
 * Holds its four values as given. time and date are separate java.time values, and path holds the
 * type word, not a file location.
 */
package com.jalvotia.videodownloader.Models;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * A stored playlist: its name (also the Paper key of its items), when it was made, and its type
 * ("audio" or "video") in path.
 */
public class PlaylistModel {
    public String name;
    public LocalTime time;
    public LocalDate date;
    public String path;

    public PlaylistModel(String name, LocalTime time, LocalDate date, String path) {
        this.name = name;
        this.time = time;
        this.date = date;
        this.path = path;
    }
}
