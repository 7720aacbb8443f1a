/*
 * Carries one device's app data, external storage and granted permissions from one run of the
 * start command to the next. restore fills the app from the saved folder before it starts, and
 * save writes the app's state back when the run ends. Both return at once when no folder is named,
 * so the two calls pair up only when the property is set. copy and delete are the shared recursive
 * file helpers that both directions use.
 */
package host;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The device kept between runs of the start command, in the folder the system property "device" names: the
 * app's data folder (preferences, files, databases), the external storage and the granted permissions. Tests
 * set none.
 */
public final class DeviceState {
    private DeviceState() {
    }

    static File saved() {
        // An unset property and an empty one both give null, and callers read null as "keep no
        // state".
        String dir = System.getProperty("device", "");
        return dir.isEmpty() ? null : new File(dir);
    }

    public static void restore(Context app) {
        File dir = saved();
        if (dir == null) return;
        // On a first run there is no "data" folder yet, and copy then leaves the app's data as it
        // is.
        copy(new File(dir, "data"), app.getDataDir());
        // external storage lives in the device folder itself, so the paths the app stores stay valid
        File external = new File(dir, "external");
        // mkdirs creates the folder on a first run and does nothing once it exists, so its result
        // is not checked.
        external.mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(external.toPath());
        try {
            File granted = new File(dir, "permissions");
            // The file holds one permission name per line, as save writes it; without the file
            // nothing is granted.
            if (granted.exists()) {
                org.robolectric.Shadows.shadowOf((android.app.Application) app)
                        .grantPermissions(Files.readAllLines(granted.toPath()).toArray(new String[0]));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void save(Context app) {
        File dir = saved();
        if (dir == null) return;
        // This flushes SharedPreferences writes still queued by apply(), so the copy below sees
        // the preferences as the app last set them.
        android.app.QueuedWork.waitToFinish();
        // copy only adds and overwrites, so clearing first keeps files the app deleted during this
        // run from surviving from the previous save.
        delete(new File(dir, "data"));
        copy(app.getDataDir(), new File(dir, "data"));
        // what the person allowed stays allowed
        StringBuilder granted = new StringBuilder();
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String p : asked) {
                if (app.checkSelfPermission(p) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    granted.append(p).append('\n');
                }
            }
            // Each granted name ends in a newline, e.g. "A\nB\n", which readAllLines in restore
            // splits back into A and B.
            Files.write(new File(dir, "permissions").toPath(), granted.toString().getBytes());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void copy(File from, File to) {
        if (!from.isDirectory()) return;
        Path src = from.toPath();
        // Files.walk gives a directory before its contents, so each target folder exists before
        // its files arrive; the root relativizes to an empty path, which resolves to the target
        // itself.
        try (Stream<Path> all = Files.walk(src)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path t = to.toPath().resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void delete(File f) {
        File[] in = f.listFiles();
        // Children go first because File.delete fails on a directory that still holds entries;
        // listFiles gives null for a plain file, which ends the recursion.
        if (in != null) for (File c : in) delete(c);
        f.delete();
    }
}
