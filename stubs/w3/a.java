// Stand-in for the FilePicker library's ExtensionFilter under its shrunk name: readable folders, and the
// files whose names end with one of the properties' extensions (all files when none are given).
package w3;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public class a implements FileFilter {
    private final String[] extensions;

    public a(v3.a properties) {
        extensions = properties.d;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return file.canRead();
        }
        if (extensions == null) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
