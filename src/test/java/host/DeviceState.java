package host;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The device's storage kept between runs of the start command: the app's data folder (preferences, files,
 * databases) and the external storage, in the folder the system property "device" names. Tests set none.
 */
public final class DeviceState {
    private DeviceState() {
    }

    static File saved() {
        String dir = System.getProperty("device", "");
        return dir.isEmpty() ? null : new File(dir);
    }

    public static void restore(Context app) {
        File dir = saved();
        if (dir == null) return;
        copy(new File(dir, "data"), app.getDataDir());
        copy(new File(dir, "external"), Environment.getExternalStorageDirectory());
        try {
            File granted = new File(dir, "permissions");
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
        android.app.QueuedWork.waitToFinish();
        delete(dir);
        copy(app.getDataDir(), new File(dir, "data"));
        copy(Environment.getExternalStorageDirectory(), new File(dir, "external"));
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
            Files.write(new File(dir, "permissions").toPath(), granted.toString().getBytes());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void copy(File from, File to) {
        if (!from.isDirectory()) return;
        Path src = from.toPath();
        try (Stream<Path> all = Files.walk(src)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path t = to.toPath().resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void delete(File f) {
        File[] in = f.listFiles();
        if (in != null) for (File c : in) delete(c);
        f.delete();
    }
}
