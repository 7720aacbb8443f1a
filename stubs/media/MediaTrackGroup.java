// Stand-in for ExoPlayer's TrackGroup, an element of a MediaTrackGroupArray.
package media;

public class MediaTrackGroup {
}
