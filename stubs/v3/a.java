// Stand-in for the FilePicker library's DialogProperties under its shrunk name: where the picker starts
// (a, the root folder) and which files it offers (d, the extensions, such as ".srt").
package v3;

import java.io.File;

public class a {
    public File a = new File("/mnt");
    public String[] d;
}
