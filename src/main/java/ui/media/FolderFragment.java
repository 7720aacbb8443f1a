package ui.media;

/** FolderVideosFragment under the name the video folders' row tap opens. */
public class FolderFragment extends FolderVideosFragment {
}
