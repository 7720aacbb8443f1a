// Stand-in for ExoPlayer's TrackGroupArray.
package media;

/**
 * Unlike ExoPlayer's TrackGroupArray, has no equals, so arrays compare by identity.
 */
public class MediaTrackGroupArray {
    public final int length;
    private final MediaTrackGroup[] groups;

    public MediaTrackGroupArray(MediaTrackGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public MediaTrackGroup get(int index) {
        return groups[index];
    }
}
