/*
 * Adds no behaviour: position and kind go unchanged to the FolderActionListener constructor.
 */
package callbacks;

/** FolderActionListener under the name the playlist pick listener reads it by. */
public class PlaylistCallback extends actions.FolderActionListener {
    public PlaylistCallback(int position, int kind) {
        super(position, kind);
    }
}
