// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the app's lifecycle, started
// and resumed when its first activity is, paused and stopped a moment after its last one is.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    /** The app's lifecycle; an observer added follows the application that k6.g_2.i holds then. */
    public final LifecycleRegistry mRegistry = new LifecycleRegistry(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Attaches lazily on each addObserver, while the library's owner is set up once at app
            // startup and counts activities from then on.
            attach();
            super.addObserver(observer);
        }
    };
    private Application app;
    private int started;
    private int resumed;

    private ProcessLifecycleOwner() {
    }

    // Follows the current application's activities (a new one under tests: the old state is dropped).
    private void attach() {
        Application current = (Application) k6.g_2.i.getApplicationContext();
        if (current != app) {
            if (app != null) {
                app.unregisterActivityLifecycleCallbacks(this);
            }
            app = current;
            // Counters and state reset whenever the application changes, which the library's owner
            // never does.
            started = 0;
            resumed = 0;
            mRegistry.clear();
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1 && mRegistry.getCurrentState() == Lifecycle.State.CREATED) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumed == 1 && mRegistry.getCurrentState() == Lifecycle.State.STARTED) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (--resumed == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(this::settle, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        settle();
    }

    // Pauses and stops the app once no activity is resumed or started, skipping activity switches.
    private void settle() {
        if (resumed == 0 && mRegistry.getCurrentState() == Lifecycle.State.RESUMED) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (started == 0 && resumed == 0 && mRegistry.getCurrentState() == Lifecycle.State.STARTED) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
