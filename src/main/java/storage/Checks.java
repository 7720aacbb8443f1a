/*
 * Each call rereads the named playlist, appends one item and writes the whole list back, so the
 * key is both the playlist's name and its storage slot. Adding the same video twice stores it
 * twice.
 */
package storage;

import com.jalvotia.videodownloader.Models.MediaFiles;

import java.util.ArrayList;

import io.paperdb.Paper;

/** Writes playlists: each playlist's items are a list of MediaFiles under its name in Paper. */
public class Checks {

    /** Appends the item to the playlist saved under key (a new list when there is none yet). */
    public static void addToPlaylist(String id, String title, String displayName, String size, String duration,
                                     String data, String dateAdded, String key) {
        ArrayList<MediaFiles> items = Paper.book().read(key, new ArrayList<>());
        items.add(new MediaFiles(id, title, displayName, size, duration, data, dateAdded));
        Paper.book().write(key, items);
    }
}
