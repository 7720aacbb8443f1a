/*
 * Each call reads the whole history list, appends one entry and writes the list back. The stored
 * list therefore grows by one per call, and when nothing is stored yet it starts as a new list.
 * Nothing here stops the same video from being added twice.
 */
package history;

import com.jalvotia.videodownloader.Models.MediaFiles;

import java.util.ArrayList;

import io.paperdb.Paper;

/**
 * Writes the watch history: the list of played videos under the Paper key "history_key", oldest
 * first (HistoryFragment shows it reversed). The callers check for an earlier entry first.
 */
public class Checks {

    /** Appends the video, with the time it was opened as its dateAdded. */
    public static void addToHistory(String id, String title, String displayName, String size, String duration,
                                    String data, String openedTime) {
        ArrayList<MediaFiles> history = Paper.book().read("history_key", new ArrayList<>());
        history.add(new MediaFiles(id, title, displayName, size, duration, data, openedTime));
        Paper.book().write("history_key", history);
    }
}
