/*
 * Simulates a device under Robolectric that tests drive as a person would. Activity starts the app
 * records are picked up by settle(): its own activities are opened onto a controller stack, and
 * other intents are recorded as outside. For-result starts to other apps become the pending
 * request that pick or answer settles. The same loop starts and stops services, reaps finished
 * activities, hands on results, turns the screen, and notices permission requests. Views are found
 * among the top activity's window roots from WindowManagerGlobal and driven with MotionEvents and
 * key events. The stack, the pending request, the toast count and the outside list are shared by
 * all of this; the static current lets shadows reach the device.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The device the app runs on under Robolectric, as a person sees and touches it: the activity stack that
 * the app's own startActivity calls build, its services, windows (activity, dialogs, popups and sheets),
 * toasts, outside intents, pickers, permission requests and notifications. The start command and the
 * tests drive the app through it.
 */
public class Device {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in start order; the last one is the top activity. open adds to the list and reap
     * removes from it.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Running services keyed by class name, so a second start or bind reaches the same instance.
     */
    final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Outside intents (links, share choosers, emails, settings screens) since the last report. */
    public final List<Intent> outside = new ArrayList<>();
    /** The pending picker, settings screen or permission request, answered by pick, allow or deny. */
    Activity requester;
    /**
     * The request code to answer the pending request with; it is read only while requester is set.
     */
    int requestCode;
    /**
     * The intent of a pending picker or settings screen; it is null when the pending request is
     * for permissions.
     */
    Intent requestIntent;
    /**
     * The permission request waiting for answer(); when it is set, the request is for permissions
     * rather than a screen.
     */
    ShadowActivity.PermissionsRequest permissions;
    /**
     * Permission requests already answered. getLastRequestedPermission keeps returning the last
     * one, and this list stops settle from raising it again.
     */
    final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    /** For an activity started for a result: who asked, and with which request code. */
    final Map<Activity, Activity> requesterOf = new HashMap<>();
    /**
     * Keyed, like requesterOf, by the activity that was started; both are cleared by reap when it
     * goes.
     */
    final Map<Activity, Integer> codeOf = new HashMap<>();
    /**
     * How many of the app's shown toasts news() has already reported.
     */
    int toastsSeen;
    /**
     * Start id counter; it is incremented before each startCommand, so ids run 1, 2, 3 across all
     * services.
     */
    int serviceStarts;

    /** The device the app runs on now, for the binding shadow. */
    static Device current;

    public Device() {
        // Set first, so shadows that look up the current device find this one from here on.
        current = this;
        // Toasts shown before this device existed are counted as seen, so news() never reports
        // them.
        toastsSeen = ShadowToast.shownToastCount();
        // the device's media store, and MediaPlayer playing its files
        DeviceMedia.install(app);
        // Frames come when time passes, not whenever the looper idles: a running animation then does
        // not push the clock on by itself.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Public folders such as Downloads lie in external storage, as on a device.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                Environment.getExternalStorageDirectory().toPath());
        // As on a device, the app may change system settings only once the person allows it there.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
        // As on a device, unbinding a service reports no disconnect to the connection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // A screen brightness, as every device has.
        android.provider.Settings.System.putInt(app.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 128);
        // The device's own apps that the app hands work to: settings screens, a browser, the store, mail.
        handles("com.android.settings", "Settings", android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, "package",
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package");
        handles("com.android.browser", "Browser", Intent.ACTION_VIEW, "http", Intent.ACTION_VIEW, "https");
        handles("com.android.vending", "Store", Intent.ACTION_VIEW, "market", Intent.ACTION_VIEW, "market");
        handles("com.android.email", "Mail", Intent.ACTION_SENDTO, "mailto", Intent.ACTION_SEND, null);
    }

    /** Declares an outside app's activity for two action/scheme pairs (a null scheme: no data). */
    void handles(String pkg, String name, String action1, String scheme1, String action2, String scheme2) {
        // The activity is named from the package and the given name, e.g. com.android.browser plus
        // Browser gives com.android.browser.Browser.
        ComponentName c = new ComponentName(pkg, pkg + "." + name);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(c);
        // Each pair becomes its own filter on the same activity.
        for (String[] a : new String[][]{{action1, scheme1}, {action2, scheme2}}) {
            android.content.IntentFilter f = new android.content.IntentFilter(a[0]);
            // Implicit activity starts are resolved with CATEGORY_DEFAULT, so a filter without it
            // would never match.
            f.addCategory(Intent.CATEGORY_DEFAULT);
            f.addCategory(Intent.CATEGORY_BROWSABLE);
            if (a[1] != null) f.addDataScheme(a[1]);
            // A filter with no type matches only intents with no type, so the send filter takes
            // any type to match typed share intents.
            if (Intent.ACTION_SEND.equals(a[0])) {
                try {
                    f.addDataType("*/*");
                } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
                    throw new IllegalStateException(e);
                }
            }
            pm.addIntentFilterForActivity(c, f);
        }
    }

    /** Copies the test media (src/test/resources/media: three videos, three songs, in sub-folders) into external storage. */
    public static File copyTestMedia() {
        File external = Environment.getExternalStorageDirectory();
        try {
            // The media tree is copied as it stands under the external storage root; that root is
            // returned for the tests to build paths on.
            DeviceState.copy(new File(Device.class.getResource("/media").toURI()), external);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return external;
    }

    // ----- activities -----

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        // The launch intent comes from the manifest's launcher entry for the app's own package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts an activity as a launcher shortcut would, and lets what it starts run. */
    public Activity start(Intent intent) {
        // Starting from the application context needs NEW_TASK. The start is only recorded; settle
        // is what opens it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        settle();
        // This is whatever is on top after settling, which may be an activity the started one went
        // on to open.
        return top();
    }

    /** Resolves a class name, simple or full, against the manifest's activities. */
    public Intent intentFor(String name) {
        try {
            ActivityInfo[] infos = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : infos) {
                // A full name must match exactly; a short one must match after a dot, so
                // "MainActivity" matches a.b.MainActivity but not a.b.OtherMainActivity. The first
                // match in manifest order wins.
                if (info.name.equals(name) || info.name.endsWith("." + name)) {
                    return new Intent().setClassName(app, info.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // No matching manifest activity is an error rather than a null intent.
        throw new IllegalArgumentException("no activity " + name);
    }

    public Activity top() {
        // The top may already be finishing until the next reap removes it.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    boolean isOwn(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            c = intent.resolveActivity(app.getPackageManager());
        }
        // Intents that resolve to another package, or to a class this process cannot load, are
        // treated as outside the app.
        return c != null && c.getPackageName().equals(app.getPackageName()) && classOf(c.getClassName()) != null;
    }

    static Class<?> classOf(String name) {
        try {
            // Class.forName also loads the class; a missing class gives null instead of an
            // exception.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    void open(Intent intent, int requestCode) {
        ComponentName c = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        Class<? extends Activity> cls = (Class<? extends Activity>) classOf(c.getClassName());
        Activity from = top();
        int flags = intent.getFlags();
        // CLEAR_TASK finishes every activity sharing the target's affinity. They stay on the stack
        // until reap removes them later in the same settle round.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // the target's task only: the activities of its task affinity
            String task = affinity(c);
            for (ActivityController<? extends Activity> a : stack) if (task.equals(affinity(a.get().getComponentName()))) a.get().finish();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = -1;
            // The last match is kept, so the topmost instance of the class and everything above it
            // are finished, that instance included; a new one is built below.
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass() == cls) at = i;
            if (at >= 0) {
                for (int i = at; i < stack.size(); i++) stack.get(i).get().finish();
            }
        }
        // The caller is paused and stopped only if it is staying; a finishing caller is left for
        // reap.
        if (from != null && !from.isFinishing()) {
            ActivityController<? extends Activity> fc = stack.get(stack.size() - 1);
            fc.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        // setup runs the new activity's lifecycle through to resumed and visible.
        controller.setup();
        // Result bookkeeping is kept only for a for-result start that has a caller; reap uses it
        // to deliver the result.
        if (requestCode >= 0 && from != null) {
            requesterOf.put(controller.get(), from);
            codeOf.put(controller.get(), requestCode);
        }
    }

    /** The task affinity an activity is declared with, which names the task it runs in. */
    String affinity(ComponentName c) {
        try {
            // String.valueOf turns a null affinity into "null", so activities with no affinity
            // still compare as one task.
            return String.valueOf(app.getPackageManager().getActivityInfo(c, 0).taskAffinity);
        } catch (PackageManager.NameNotFoundException e) {
            // An undeclared activity gets "", which matches only other undeclared ones.
            return "";
        }
    }

    /** Removes finished activities, resuming the one that comes to the top, and hands on results. */
    boolean reap() {
        boolean changed = false;
        // The walk goes top down, so removing index i does not shift the entries still to visit.
        // Example: with [A, B, C] where B and C finish, C is removed; B is then the top and
        // finishing, so it is not resumed. B is removed next as top, and A is restarted and
        // resumed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            // Only the top activity is resumed, so only it needs a pause before stopping.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            changed = true;
            try {
                if (wasTop) c.pause();
                c.stop().destroy();
            } catch (RuntimeException e) {
                // already destroyed
            }
            Activity to = requesterOf.remove(a);
            Integer code = codeOf.remove(a);
            if (to != null && !to.isFinishing()) {
                // The result code and intent the finished activity set go to its caller's
                // onActivityResult, unless the caller is itself finishing.
                shadowOf(to).callOnActivityResult(code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> now = stack.get(stack.size() - 1);
                if (!now.get().isFinishing()) now.restart().resume();
            }
        }
        return changed;
    }

    /** Runs what is due on the main looper, then starts what the app asked for, until all is quiet. */
    public void settle() {
        boolean due = true;
        // At most 50 rounds; if the app is still busy after that, settle returns without failing.
        for (int round = 0; round < 50; round++) {
            // a frame's time passes only while something is happening: work that came in, a window to lay out
            due |= !shadowOf(android.os.Looper.getMainLooper()).isIdle() || layoutPending();
            // frame() moves the clock on; idleMainLooper alone runs only what is already due,
            // without moving time.
            if (due) frame();
            else ShadowLooper.idleMainLooper();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                changed = true;
                int code = -1;
                Activity req = top();
                // The start gets a request code only when the top activity's next for-result
                // record is this very intent object; otherwise the code stays -1 and it is a plain
                // start.
                ShadowActivity.IntentForResult fr = req == null ? null : shadowOf(req).peekNextStartedActivityForResult();
                if (fr != null && fr.intent == next) {
                    shadowOf(req).getNextStartedActivityForResult();
                    code = fr.requestCode;
                }
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    // Permission dialogs are not opened as activities; the request is picked up
                    // below from getLastRequestedPermission.
                    continue;
                } else if (isOwn(next)) {
                    open(next, code);
                } else {
                    outside.add(next);
                    // An outside start for a result becomes the pending request, replacing any
                    // pending permission request, until pick or answer settles it.
                    if (code >= 0) {
                        requester = req;
                        requestCode = code;
                        requestIntent = next;
                        permissions = null;
                    }
                }
            }
            changed |= startServices();
            changed |= reap();
            // Any change counts, including a turn, so the next round runs a frame for the new
            // layout.
            changed |= turn();
            if (requester != null && (requester.isFinishing() || requester.isDestroyed())) {
                // the screen that asked is gone, and its question with it
                requester = null;
                permissions = null;
            }
            Activity t = top();
            if (t != null) {
                ShadowActivity.PermissionsRequest p = shadowOf(t).getLastRequestedPermission();
                // A new request is raised only if it is neither answered nor already pending, so
                // the same request is never handed to answer twice.
                if (p != null && !answered.contains(p) && p != permissions) {
                    permissions = p;
                    requester = t;
                    requestIntent = null;
                }
            }
            // A round that changed something gives the next round a frame.
            due = changed;
            if (!changed) {
                // Work on background threads (loaders, coroutines) posts back to the main looper.
                try {
                    // The first three quiet rounds sleep 30 ms of real time each, so a quiet app
                    // returns only at round 3, after about 90 ms of sleeping.
                    Thread.sleep(round < 3 ? 30 : 0);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (!shadowOf(android.os.Looper.getMainLooper()).isIdle() || layoutPending()) due = true;
                else if (round >= 3) return;
            }
        }
    }

    /** Turns the device when the top activity asks for the other orientation (it then gets the change). */
    boolean turn() {
        Activity t = top();
        if (t == null) return false;
        int asked = t.getRequestedOrientation();
        // Any other request (sensor, user, behind and so on) counts as neither landscape nor
        // portrait and leaves the device as it is.
        boolean landscape = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        // the device is held upright, so an activity that asks nothing is shown in portrait
        boolean portrait = asked == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                || asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        int now = app.getResources().getConfiguration().orientation;
        if (landscape && now != android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            // setQualifiers changes the app's configuration, which is read back just below.
            RuntimeEnvironment.setQualifiers("+land");
        } else if (portrait && now != android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            RuntimeEnvironment.setQualifiers("+port");
        } else {
            return false;
        }
        android.content.res.Configuration config = app.getResources().getConfiguration();
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        int handles;
        try {
            handles = app.getPackageManager().getActivityInfo(t.getComponentName(), 0).configChanges;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // This bit in the manifest's configChanges decides whether the activity is kept or the
        // controller applies the change itself.
        if ((handles & ActivityInfo.CONFIG_ORIENTATION) != 0) {
            // the activity takes the change itself, as its manifest entry says
            t.getResources().updateConfiguration(config, t.getResources().getDisplayMetrics());
            // The decor's view root is then told of a resize, so the window is laid out again at
            // the new size.
            t.onConfigurationChanged(config);
            Object root = t.getWindow().getDecorView().getViewRootImpl();
            ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(root)).callDispatchResized();
        } else {
            // The controller applies the configuration as Android would, recreating an activity
            // that does not declare the change, and makes it visible again.
            c.configurationChange(config);
            c.visible();
        }
        return true;
    }

    /** Binds a connection to one of the app's services, creating the service first if it is not running. */
    @SuppressWarnings("unchecked")
    boolean bind(Intent intent, android.content.ServiceConnection connection) {
        ComponentName c = intent.getComponent();
        // Only the app's own, loadable services are bound; anything else returns false to the
        // caller as a failed bind.
        Class<? extends Service> cls = c == null || !c.getPackageName().equals(app.getPackageName()) ? null
                : (Class<? extends Service>) classOf(c.getClassName());
        if (cls == null) return false;
        // as on a device, the service comes up after the caller's current work
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            // A service already started or bound is reused; a new one is only created, not given a
            // start command.
            ServiceController<? extends Service> sc = services.get(c.getClassName());
            if (sc == null) {
                sc = Robolectric.buildService(cls, intent).create();
                services.put(c.getClassName(), sc);
            }
            // The connection gets the onBind result of the service's current instance.
            connection.onServiceConnected(c, sc.get().onBind(intent));
        });
        return true;
    }

    @SuppressWarnings("unchecked")
    boolean startServices() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            ComponentName c = next.getComponent();
            Class<? extends Service> cls = c == null ? null : (Class<? extends Service>) classOf(c.getClassName());
            // Unknown classes are dropped without counting as a change.
            if (cls == null) continue;
            changed = true;
            ServiceController<? extends Service> sc = services.get(c.getClassName());
            if (sc == null) {
                sc = Robolectric.buildService(cls, next).create();
                services.put(c.getClassName(), sc);
            } else {
                // A running service gets the new intent before the next startCommand, as a repeat
                // start would.
                sc.withIntent(next);
            }
            sc.startCommand(0, ++serviceStarts);
        }
        // stopService calls are matched by class name; a service not running here is ignored.
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> sc = next.getComponent() == null ? null
                    : services.remove(next.getComponent().getClassName());
            if (sc != null) {
                sc.destroy();
                changed = true;
            }
        }
        // The entries are copied first so the loop can remove services that stopped themselves.
        for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                services.remove(e.getKey());
                e.getValue().destroy();
                changed = true;
            }
        }
        return changed;
    }

    boolean layoutPending() {
        // Any window root waiting for layout makes settle run a frame.
        for (View root : windows()) if (root.isLayoutRequested()) return true;
        return false;
    }

    /** One frame's time on the main looper: what is due runs, and the windows are laid out and drawn. */
    static void frame() {
        // The clock moves one frame delay plus 1 ms. With the choreographer paused, that makes the
        // next frame due, so layout and drawing happen only here.
        ShadowLooper.idleMainLooper(org.robolectric.shadows.ShadowChoreographer.getFrameDelay().toMillis() + 1,
                TimeUnit.MILLISECONDS);
    }

    /** Lets time pass on the main looper, so posted and delayed work runs. */
    public void waitFor(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end) {
            // Steps of at most 100 ms, each followed by a settle. The frames inside settle also
            // move the clock, so waitFor(1000) may take fewer than ten steps, since the loop reads
            // the clock each time.
            long step = Math.min(100, end - SystemClock.uptimeMillis());
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            settle();
        }
        settle();
    }

    /** Lets time pass until the condition holds, for what the app also does on its own threads (up to 5 s). */
    public void waitUntil(java.util.function.BooleanSupplier done) {
        // Each of up to 250 tries sleeps 20 ms of real time and lets 20 ms pass on the device,
        // about 5 s of each. It returns quietly when the condition never holds, so callers must
        // check afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            waitFor(20);
        }
    }

    // ----- windows and views -----

    static Activity activityOf(Context c) {
        // The chain is unwrapped until an Activity is found; a dialog's themed context leads back
        // to its activity, while the application's chain ends in null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The top activity's windows, bottom first: its own, then dialogs, sheets and popups over it. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity t = top();
        if (t == null) return out;
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            // mViews is the private list of every window root in the process; it is copied before
            // the loop because windows come and go.
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) f.get(global))) {
                // Only roots of the top activity that are attached and visible, both as a view and
                // as a window, are kept.
                if (activityOf(root.getContext()) == t && root.isAttachedToWindow()
                        && root.getVisibility() == View.VISIBLE && root.getWindowVisibility() == View.VISIBLE) {
                    out.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The activity's decor is moved to the front, or added if it was filtered out; the others
        // keep the order of mViews.
        if (out.isEmpty() || out.get(0) != t.getWindow().getDecorView()) {
            out.remove(t.getWindow().getDecorView());
            out.add(0, t.getWindow().getDecorView());
        }
        return out;
    }

    static boolean visible(View v) {
        // Robolectric gives a WebView no size: a shown one counts as seen, its page's address as its text
        if (v instanceof android.webkit.WebView) return v.isShown();
        // A view counts as seen only if it and its parents are shown, it has a size, and some of
        // it lies on screen.
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    public static String idName(View v) {
        // NO_ID and other ids at or below zero have no name.
        if (v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String textOf(View v) {
        CharSequence t = null;
        if (v instanceof TextView) t = ((TextView) v).getText();
        if (v instanceof android.webkit.WebView) {
            // a page shows as its address and title
            android.webkit.WebView web = (android.webkit.WebView) v;
            t = web.getTitle() == null ? web.getUrl() : web.getUrl() + " (" + web.getTitle() + ")";
        }
        // An empty text falls back to the content description, so icon buttons can be found and
        // shown by it.
        if ((t == null || t.length() == 0) && v.getContentDescription() != null) t = v.getContentDescription();
        return t == null || t.length() == 0 ? null : t.toString();
    }

    /** What a person sees: the activity, each visible view of each window, and what happened since. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity t = top();
        sb.append("activity: ").append(t == null ? "none" : t.getClass().getName());
        if (app.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            sb.append(" (landscape)");
        }
        if (t != null && t.isInPictureInPictureMode()) sb.append(" (picture in picture)");
        sb.append('\n');
        for (View root : windows()) {
            // windows() is empty when there is no top activity, so t is only used here when it is
            // set.
            if (root == t.getWindow().getDecorView()) {
                // the activity's own views, below the window's frame
                sb.append("window: activity\n");
                // Only the children of the content frame are dumped, so the window's own frame
                // views stay out of the text.
                ViewGroup content = root.findViewById(android.R.id.content);
                for (int i = 0; i < content.getChildCount(); i++) dump(content.getChildAt(i), 1, sb);
            } else {
                sb.append("window: ").append(windowName(root)).append('\n');
                dump(root, 1, sb);
            }
        }
        if (permissions != null && requester != null) {
            // A pending permission request is listed by its permission names; otherwise the
            // pending picker or screen is listed by its intent.
            sb.append("asks: ").append(String.join(", ", permissions.requestedPermissions)).append('\n');
        } else if (requester != null) {
            sb.append("asks: ").append(describe(requestIntent)).append('\n');
        }
        // news() clears what it reports, so calling screen() uses up the toasts and intents a
        // later news() would show.
        sb.append(news());
        return sb.toString();
    }

    static String windowName(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        int type = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).type : 0;
        // Only TYPE_APPLICATION windows are called dialogs; any other type, or params that are not
        // window params, count as popups.
        return type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : "popup";
    }

    void dump(View v, int depth, StringBuilder sb) {
        // An invisible view ends the dump for its whole subtree.
        if (!visible(v)) return;
        // Two spaces per level, then the class, #id, quoted text with newlines escaped, and
        // bracketed state. The player test matches "#video_play_pause [ic_pause]" from such a
        // line.
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        String text = textOf(v);
        if (text != null) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
        if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        else if (v.isSelected()) sb.append(" [selected]");
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) {
            // The resource a drawable was created from gives the icon's name; a drawable not made
            // from a resource adds nothing.
            int res = shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId();
            if (res > 0) sb.append(" [").append(v.getResources().getResourceEntryName(res)).append(']');
        }
        // Only determinate bars show progress/max; indeterminate ones have no meaningful value.
        if (v instanceof android.widget.ProgressBar && !((android.widget.ProgressBar) v).isIndeterminate()) {
            sb.append(" [").append(((android.widget.ProgressBar) v).getProgress()).append('/')
                    .append(((android.widget.ProgressBar) v).getMax()).append(']');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    /** Toasts shown and intents started outside the app since the last call. */
    public String news() {
        StringBuilder sb = new StringBuilder();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Only toasts after toastsSeen are reported, and the count then moves to the end.
        for (int i = toastsSeen; i < toasts.size(); i++) {
            sb.append("toast: \"").append(toastText(toasts.get(i))).append("\"\n");
        }
        toastsSeen = toasts.size();
        for (Intent i : outside) sb.append("intent: ").append(describe(i)).append('\n');
        outside.clear();
        return sb.toString();
    }

    static Object toastText(Toast t) {
        try {
            // The text is read from ShadowToast's private field, found up the class chain by
            // field().
            return field(ShadowToast.class, "text").get(shadowOf(t));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String describe(Intent i) {
        StringBuilder sb = new StringBuilder(String.valueOf(i.getAction()));
        if (i.getData() != null) sb.append(' ').append(i.getData());
        if (i.getType() != null) sb.append(" type=").append(i.getType());
        Bundle extras = i.getExtras();
        if (extras != null) {
            for (String k : extras.keySet()) {
                Object v = extras.get(k);
                // The android.intent.extra. prefix is dropped, a nested Intent (such as a
                // chooser's target) is described inside brackets, and String arrays are listed by
                // element.
                sb.append(' ').append(k.replace("android.intent.extra.", "")).append('=')
                        .append(v instanceof Intent ? "[" + describe((Intent) v) + "]"
                                : v instanceof String[] ? Arrays.toString((String[]) v) : String.valueOf(v));
            }
        }
        return sb.toString();
    }

    /** The first visible view, topmost window first, whose id name or text is the given one (else contains it). */
    public View find(String what) {
        List<View> wins = windows();
        // Pass 0 wants an exact id or a text equal ignoring case; pass 1 takes a text that merely
        // contains the phrase. So "Mute" matches a "Mute" button before it would match "Un-Mute".
        for (int pass = 0; pass < 2; pass++) {
            // Windows are searched topmost first, so a dialog's view wins over one with the same
            // name underneath.
            for (int w = wins.size() - 1; w >= 0; w--) {
                View v = find(wins.get(w), what, pass == 1);
                if (v != null) return v;
            }
        }
        // Nothing visible matched; hidden views are never returned.
        throw new IllegalArgumentException("no visible view " + what);
    }

    /** The texts of the visible views with this id name, in screen order, bottom window first. */
    public List<String> texts(String id) {
        // Views with the id but no text add null to the list.
        List<String> out = new ArrayList<>();
        for (View root : windows()) texts(root, id, out);
        return out;
    }

    static void texts(View v, String id, List<String> out) {
        if (!visible(v)) return;
        if (id.equals(idName(v))) out.add(textOf(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    static View find(View v, String what, boolean loose) {
        if (!visible(v)) return null;
        String id = idName(v);
        String text = textOf(v);
        // Depth first, parent before children: a matching group is returned before any child is
        // looked at. The loose pass matches text only, never ids.
        if (!loose && (what.equals(id) || what.equalsIgnoreCase(text))) return v;
        if (loose && text != null && text.toLowerCase().contains(what.toLowerCase())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), what, loose);
                if (f != null) return f;
            }
        }
        return null;
    }

    // ----- touches and keys -----

    static float[] point(View v, float fx, float fy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The point is relative to the window, as the root's touch events expect. Example: a view
        // at (0, 100) of 360 by 200 px with (0.5, 0.4) gives (180, 180).
        return new float[]{at[0] + v.getWidth() * fx, at[1] + v.getHeight() * fy};
    }

    void touch(View root, int action, float x, float y, long down) {
        // Every event of one gesture shares the down time; the event time is the clock at sending.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    void press(View v, long holdMs) {
        press(v, holdMs, 0.5f, 0.5f);
    }

    void press(View v, long holdMs, float fx, float fy) {
        View root = v.getRootView();
        float[] p = point(v, fx, fy);
        long down = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, p[0], p[1], down);
        // The clock moves by holdMs between down and up, so the gesture lasts exactly that long.
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS);
        touch(root, MotionEvent.ACTION_UP, p[0], p[1], down);
    }

    public void tap(String what) {
        tap(what, 0.5f, 0.5f);
    }

    /** A tap at a point of the view given as fractions of its size (for what is drawn, not a view). */
    public void tap(String what, float fx, float fy) {
        press(find(what), 50, fx, fy);
        // The wait runs past the double-tap timeout, so a single tap is confirmed before the
        // test's next step.
        waitFor(ViewConfiguration.getDoubleTapTimeout() + 50);
    }

    public void longTap(String what) {
        // The hold outlasts the long-press timeout by 100 ms, so the long press fires before the
        // finger lifts.
        press(find(what), ViewConfiguration.getLongPressTimeout() + 100);
        waitFor(100);
    }

    public void doubleTap(String what) {
        View v = find(what);
        press(v, 40);
        // The second down comes 100 ms after the first (40 ms hold plus 60 ms), inside the
        // double-tap timeout.
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        press(v, 40);
        waitFor(ViewConfiguration.getDoubleTapTimeout() + 50);
    }

    /** A finger drag across the view from a point (fractions of its size) in one direction. */
    public void swipe(String what, String direction, float fx, float fy) {
        View v = find(what);
        View root = v.getRootView();
        float[] from = point(v, fx, fy);
        float dx = 0, dy = 0;
        switch (direction) {
            // Every swipe covers 0.6 of the view's size in the chosen direction.
            case "left": dx = -0.6f * v.getWidth(); break;
            case "right": dx = 0.6f * v.getWidth(); break;
            case "up": dy = -0.6f * v.getHeight(); break;
            case "down": dy = 0.6f * v.getHeight(); break;
            default: throw new IllegalArgumentException("direction " + direction);
        }
        long down = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, from[0], from[1], down);
        // a finger moves a few pixels between events
        int steps = Math.max(10, (int) (Math.max(Math.abs(dx), Math.abs(dy)) / 6));
        for (int i = 1; i <= steps; i++) {
            ShadowLooper.idleMainLooper(8, TimeUnit.MILLISECONDS);
            touch(root, MotionEvent.ACTION_MOVE, from[0] + dx * i / steps, from[1] + dy * i / steps, down);
            // Each move is drawn, since views that change in onDraw show nothing otherwise.
            frame(root);
        }
        touch(root, MotionEvent.ACTION_UP, from[0] + dx, from[1] + dy, down);
        // After the finger lifts, 400 ms pass so flings and posted work finish before the last
        // draw.
        waitFor(400);
        frame(root);
    }

    /** Draws a window once, as the screen would after a change (Robolectric draws nothing by itself). */
    static void frame(View root) {
        // A window with no size is skipped, since a bitmap needs a width and height above zero.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    public void type(String what, String text) {
        TextView v = (TextView) find(what);
        v.requestFocus();
        // The text is set directly, without key events, after the field takes focus.
        v.setText(text);
        settle();
    }

    public void enter(String what) {
        TextView v = (TextView) find(what);
        int action = v.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        // The field's own IME action is sent, e.g. search for actionSearch; a field that declares
        // none gets DONE.
        v.onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** The back key, to the topmost window. */
    public void back() {
        List<View> wins = windows();
        if (wins.isEmpty()) return;
        // The last window is the topmost, so an open dialog or popup gets the key before the
        // activity.
        View root = wins.get(wins.size() - 1);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    // ----- pickers, settings screens and permissions -----

    /** Answers the pending picker with a file of the device. */
    public void pick(String path) {
        // Only a for-result outside start sets requestIntent, so a pending permission request
        // cannot be answered with a file.
        if (requester == null || requestIntent == null) throw new IllegalStateException("no picker is open");
        // Relative paths are taken under external storage.
        File file = path.startsWith("/") ? new File(path) : new File(Environment.getExternalStorageDirectory(), path);
        Uri uri = Uri.fromFile(file);
        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_id", "media_type"}, "_data=?", new String[]{file.getAbsolutePath()}, null)) {
            if (c != null && c.moveToFirst()) {
                long id = c.getLong(0);
                int type = c.getInt(1);
                // The media_type column picks the collection: 3 video, 2 audio, 1 images, else the
                // files table. A row's id then gives a content URI like a real picker's.
                Uri base = type == 3 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : type == 2 ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                uri = Uri.withAppendedPath(base, String.valueOf(id));
            }
        } catch (RuntimeException e) {
            // no media store: the file's own URI
        }
        Activity to = requester;
        // requester is cleared before the result goes out, so a request the result itself raises
        // is seen as new by the settle below.
        requester = null;
        shadowOf(to).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** Answers the pending permission request or settings screen as a person would. */
    public void answer(boolean allow) {
        Activity to = requester;
        if (to == null) throw new IllegalStateException("nothing is asked");
        requester = null;
        // A pending permissions record means a permission dialog; otherwise the pending request is
        // a settings screen.
        if (permissions != null) {
            ShadowActivity.PermissionsRequest p = permissions;
            // The request is marked answered so settle does not raise it again.
            answered.add(p);
            permissions = null;
            int[] results = new int[p.requestedPermissions.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // Granting or denying on the app as well makes later permission checks agree with the
            // answer.
            if (allow) shadowOf(app).grantPermissions(p.requestedPermissions);
            else shadowOf(app).denyPermissions(p.requestedPermissions);
            to.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, results);
        } else {
            if (allow && String.valueOf(requestIntent.getAction()).contains("WRITE_SETTINGS")) {
                shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_SETTINGS);
            }
            // The screen always returns RESULT_CANCELED with no data; allowing only changes
            // whether WRITE_SETTINGS was granted first.
            shadowOf(to).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
        settle();
    }

    // ----- storage and notifications -----

    public String files(String dir) {
        File d = dir.startsWith("/") ? new File(dir) : new File(Environment.getExternalStorageDirectory(), dir);
        StringBuilder sb = new StringBuilder();
        File[] all = d.listFiles();
        // listFiles gives null for a missing folder or a plain file, reported as text rather than
        // an error.
        if (all == null) return "no folder " + dir + "\n";
        Arrays.sort(all);
        for (File f : all) {
            // Folders end in "/", files show their size in bytes, sorted by path.
            sb.append(f.getName()).append(f.isDirectory() ? "/" : " " + f.length()).append('\n');
        }
        return sb.toString();
    }

    /** Each posted notification: its texts and its buttons (actions, and the clickable views of a custom layout). */
    public String notifications() {
        StringBuilder sb = new StringBuilder();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            sb.append("notification:");
            CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
            CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (title != null) sb.append(" \"").append(title).append('"');
            if (text != null) sb.append(" \"").append(text).append('"');
            sb.append('\n');
            // A custom layout's texts and images are listed before the buttons.
            if (n.contentView != null) sb.append(shown(n.contentView));
            for (Map.Entry<String, PendingIntent> b : buttons(n).entrySet()) {
                sb.append("  button ").append(b.getKey()).append('\n');
            }
        }
        return sb.toString();
    }

    /** The texts and images that a custom layout's views are given. */
    String shown(RemoteViews rv) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Object a : (List<?>) field(RemoteViews.class, "mActions").get(rv)) {
                // Only ReflectionAction entries are read, and of those only setText and
                // setImageResource calls; other actions are ignored.
                if (!a.getClass().getSimpleName().equals("ReflectionAction")) continue;
                String method = (String) field(a.getClass(), "mMethodName").get(a);
                Object value = field(a.getClass(), "mValue").get(a);
                // The view is named by its id's resource entry name.
                String id = app.getResources().getResourceEntryName(field(a.getClass(), "mViewId").getInt(a));
                if (method.equals("setText")) sb.append("  ").append(id).append(" \"").append(value).append("\"\n");
                if (method.equals("setImageResource")) {
                    sb.append("  ").append(id).append(' ').append(app.getResources().getResourceEntryName((Integer) value)).append('\n');
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    Map<String, PendingIntent> buttons(Notification n) {
        // A LinkedHashMap keeps the order: body, then actions by title, then custom views by id
        // name. A later button with the same name replaces the earlier one.
        Map<String, PendingIntent> out = new java.util.LinkedHashMap<>();
        if (n.contentIntent != null) out.put("body", n.contentIntent);
        if (n.actions != null) {
            for (Notification.Action a : n.actions) out.put(String.valueOf(a.title), a.actionIntent);
        }
        for (RemoteViews rv : new RemoteViews[]{n.contentView, n.bigContentView}) {
            if (rv == null) continue;
            try {
                Field f = RemoteViews.class.getDeclaredField("mActions");
                f.setAccessible(true);
                List<?> actions = (List<?>) f.get(rv);
                // A RemoteViews with no actions has nothing to click.
                if (actions == null) continue;
                for (Object a : actions) {
                    if (!a.getClass().getSimpleName().equals("SetOnClickResponse")) continue;
                    Field id = field(a.getClass(), "mViewId");
                    Field resp = field(a.getClass(), "mResponse");
                    Object response = resp.get(a);
                    PendingIntent pi = (PendingIntent) field(response.getClass(), "mPendingIntent").get(response);
                    String name = app.getResources().getResourceEntryName(id.getInt(a));
                    // Views without a PendingIntent in their click response are not listed as
                    // buttons.
                    if (pi != null) out.put(name, pi);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    static Field field(Class<?> c, String name) throws NoSuchFieldException {
        // The search goes up through the superclasses to Object before giving up.
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Sends the intent of a notification's button. */
    public void pressNotification(String name) throws PendingIntent.CanceledException {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // The first notification that has a button of that name is the one pressed.
            PendingIntent pi = buttons(n).get(name);
            if (pi != null) {
                pi.send();
                // settle lets the app handle what the intent starts, such as an activity, service
                // or broadcast.
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no notification button " + name);
    }

    // ----- picture -----

    /** A PNG of the screen: the activity's window with its dialogs and popups drawn over it. */
    public void shot(File png) throws IOException {
        View decor = top().getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill stands in for what lies below the activity's window.
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int x = 0, y = 0;
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (root != decor && lp instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams wl = (WindowManager.LayoutParams) lp;
                if ((wl.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // A dimming window darkens all that is drawn so far by its dim amount, e.g.
                    // 0.6 gives alpha 153.
                    canvas.drawColor(Color.argb((int) (255 * wl.dimAmount), 0, 0, 0));
                }
                int vertical = wl.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                // Other windows are centred across and placed by their vertical gravity: bottom,
                // top or centre.
                x = (w - root.getWidth()) / 2;
                y = vertical == Gravity.BOTTOM ? h - root.getHeight()
                        : vertical == Gravity.TOP ? 0 : (h - root.getHeight()) / 2;
                if (wl.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                        || wl.type == WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL) {
                    // Panels such as popups are placed at their own x and y instead.
                    x = wl.x;
                    y = wl.y;
                }
            }
            // Save and restore keep one window's offset from adding to the next.
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect on the result.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
