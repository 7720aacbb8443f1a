/*
 * Only kinds 27 and 28 compare PlaylistModel names. Every other kind, not just 10 and 11, casts
 * both sides to MediaFiles, so a list of the wrong type throws ClassCastException.
 */
package app.sorting;

import com.jalvotia.videodownloader.Models.MediaFiles;
import com.jalvotia.videodownloader.Models.PlaylistModel;

import java.util.Comparator;

/**
 * Comparator whose kind picks the order: 10 and 11 put converted MP3s (MediaFiles) newest added
 * first; 27 and 28 put playlists (PlaylistModel) in name order. Also named sorting.IntComparator
 * and i0.IntComparator.
 */
public class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 27:
            case 28:
                // String.compareTo is case-sensitive and goes by UTF-16 code, so "Zoo" sorts
                // before "apple".
                return ((PlaylistModel) a).name.compareTo(((PlaylistModel) b).name);
            default:
                // The arguments are swapped to sort descending: with a at 100 and b at 200, the
                // result is positive, so b comes first.
                return Long.compare(dateAdded((MediaFiles) b), dateAdded((MediaFiles) a));
        }
    }

    // date_added is epoch seconds as text; a file without one sorts last.
    private static long dateAdded(MediaFiles file) {
        // Text that is not a number makes Long.parseLong throw NumberFormatException, which ends
        // the whole sort.
        return file.dateAdded == null ? 0 : Long.parseLong(file.dateAdded);
    }
}
