/*
 * Holds a row position and a kind code, both fixed at construction. It implements both playlist
 * callback interfaces but has no behavior of its own: readers only take these two values.
 */
package actions;

import com.jalvotia.videodownloader.Utils.PlaylistSource;
import com.jalvotia.videodownloader.Utils.PlaylistTarget;

/**
 * The row position and the kind of list a playlist dialog was opened for: the picked playlist
 * (target) and the new playlist button (source) read them.
 */
public class FolderActionListener implements PlaylistTarget, PlaylistSource {
    public final int position;
    public final int kind;

    public FolderActionListener(int position, int kind) {
        this.position = position;
        this.kind = kind;
    }
}
