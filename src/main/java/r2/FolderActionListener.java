package r2;

/** FolderActionListener under the name this package's callers use. */
public class FolderActionListener extends callbacks.PlaylistCallback {
    public FolderActionListener(int position, int kind) {
        super(position, kind);
    }
}
