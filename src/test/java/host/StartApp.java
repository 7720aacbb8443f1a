/*
 * Drives the app as an interactive session: it copies optional media into external storage,
 * launches the app, then turns each stdin line into one action on the Device. command splits a
 * line into a verb and its arguments and returns the text to print; after every command the
 * device's news is printed too. When stdin ends, DeviceState.save writes the device back for the
 * next run.
 */
package host;

import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The start command (not a test): starts the app under Robolectric on an Android 15 device, then reads one
 * command a line on stdin and prints what a person would see. Run through the `run` script at the root.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = {DeviceBinding.class, DeviceWebView.class, DeviceEqualizer.class})
public class StartApp {

    @Test
    public void run() throws Exception {
        String media = System.getProperty("media", "");
        Device device = new Device();
        // The media folder is copied into external storage before launch, so the app finds those
        // files when it first starts.
        if (!media.isEmpty()) DeviceState.copy(new File(media), Environment.getExternalStorageDirectory());
        device.launch();
        // below JUnit's own progress dot
        System.out.println();
        System.out.print(device.news());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // The session ends only at end of input, so a script piped in runs to its last line.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without an echo, so scripts can
            // carry comments.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                System.out.print(command(device, line));
            } catch (Exception | Error e) {
                System.out.println("error: " + e);
            }
            System.out.print(device.news());
            System.out.flush();
        }
        DeviceState.save(device.app);
    }

    static String command(Device d, String line) throws Exception {
        // Splitting with a limit of 2 keeps all arguments in rest, spaces included; "tap New
        // playlist" gives the verb tap and the rest "New playlist".
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "screen": return d.screen();
            case "tap": {
                // tap <view> [fx fy]: at a point given as fractions of the view's size
                String[] a = rest.split("\\s+");
                // Three words with two numeric ones at the end are a point: "tap list 0.9 0.05"
                // taps at 90% of the width and 5% of the height; any other text is a single view
                // name, spaces and all.
                if (a.length == 3 && a[1].matches("[0-9.]+") && a[2].matches("[0-9.]+")) {
                    d.tap(a[0], Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                } else {
                    d.tap(rest);
                }
                return "";
            }
            case "longtap": d.longTap(rest); return "";
            case "doubletap": d.doubleTap(rest); return "";
            case "swipe": {
                // swipe <view> <direction> [fx fy]: from a point given as fractions of the view's size
                String[] a = rest.split("\\s+");
                // Fractions count only when both are given, i.e. four words; "swipe list down"
                // starts from the centre, 0.5 and 0.5.
                float fx = a.length > 3 ? Float.parseFloat(a[2]) : 0.5f;
                float fy = a.length > 3 ? Float.parseFloat(a[3]) : 0.5f;
                d.swipe(a[0], a[1], fx, fy);
                return "";
            }
            case "type": {
                // The first word names the field and everything after it is typed as one text:
                // "type urlField funny cats" types "funny cats".
                String[] a = rest.split("\\s+", 2);
                d.type(a[0], a.length > 1 ? a[1] : "");
                return "";
            }
            case "enter": d.enter(rest); return "";
            case "back": d.back(); return "";
            case "wait": d.waitFor(Long.parseLong(rest)); return "";
            case "start": {
                String[] a = rest.split("\\s+");
                Intent intent = d.intentFor(a[0]);
                // Each later word is key=value and is put as a string extra; "flag" with no '='
                // gets "", and "k=a=b" keeps "a=b" as the value.
                for (int i = 1; i < a.length; i++) {
                    String[] kv = a[i].split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                d.start(intent);
                return "";
            }
            case "pick": d.pick(rest); return "";
            case "allow": d.answer(true); return "";
            case "deny": d.answer(false); return "";
            case "files": return d.files(rest);
            case "notifications": return d.notifications();
            case "press": d.pressNotification(rest); return "";
            case "shot": d.shot(new File(rest)); return "saved " + rest + "\n";
            // An unknown verb is reported as output, not as an error, and the session continues.
            default: return "unknown command " + w[0] + "\n";
        }
    }
}
