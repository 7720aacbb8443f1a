// Stand-in for androidx.fragment.app.FragmentManager: runs the transactions of one host (the activity, or
// a parent fragment for its children), puts each added fragment's view into its container, and moves the
// fragments through their lifecycle with the host's state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentManager {
    /** null until a transaction is added to the back stack. */
    public ArrayList<BackStackRecord> mBackStack;
    public Fragment mPrimaryNav;

    final FragmentActivity activity;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> active = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execPending = this::execPendingActions;
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        for (Fragment fragment : active) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** The pop runs with the next pending actions. */
    public void enqueueAction(PopBackStackState action, boolean allowStateLoss) {
        // allowStateLoss is ignored, unlike FragmentManager, which throws once state is saved and
        // loss is not allowed.
        enqueue(action::run);
    }

    public boolean execPendingActions() {
        handler.removeCallbacks(execPending);
        boolean didSomething = false;
        while (!pending.isEmpty()) {
            pending.remove(0).run();
            didSomething = true;
        }
        return didSomething;
    }

    void enqueue(Runnable action) {
        pending.add(action);
        handler.removeCallbacks(execPending);
        handler.post(execPending);
    }

    /** popBackStackImmediate: undoes the last transaction of the back stack. */
    boolean popBackStackImmediate() {
        execPendingActions();
        if (mBackStack == null || mBackStack.isEmpty()) {
            return false;
        }
        mBackStack.remove(mBackStack.size() - 1).undo();
        return true;
    }

    // ----- fragment states -----

    void dispatch(int newState) {
        state = newState;
        moveAll();
    }

    void moveAll() {
        for (Fragment fragment : new ArrayList<>(active)) {
            moveToState(fragment);
        }
    }

    void addFragment(Fragment fragment) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        if (fragment.manager != null && fragment.manager != this) {
            throw new IllegalStateException("Fragment " + fragment + " is already in another FragmentManager");
        }
        added.add(fragment);
        fragment.added = true;
        if (!active.contains(fragment)) {
            active.add(fragment);
        }
    }

    void removeFragment(Fragment fragment) {
        added.remove(fragment);
        fragment.added = false;
    }

    int targetState(Fragment fragment) {
        int target = state;
        if (!fragment.added) {
            target = Math.min(target, fragment.detached || fragment.backStackNesting > 0 ? Fragment.CREATED : Fragment.INITIALIZING);
        } else if (fragment.detached) {
            target = Math.min(target, Fragment.CREATED);
        }
        return target;
    }

    void moveToState(Fragment f) {
        int target = targetState(f);
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    // No onAttach or onDetach reaches the fragment in this stub, unlike
                    // FragmentManager.
                    f.manager = this;
                    f.childManager = new FragmentManager(activity, f);
                    // Always null here, as no fragment state is saved or restored.
                    f.w(null);
                    f.state = Fragment.CREATED;
                    f.childManager.dispatch(Fragment.CREATED);
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.state = Fragment.VIEW_CREATED;
                    f.childManager.dispatch(Fragment.VIEW_CREATED);
                    break;
                case Fragment.VIEW_CREATED:
                    f.F();
                    f.state = Fragment.STARTED;
                    viewEvent(f, Lifecycle.Event.ON_START);
                    f.childManager.dispatch(Fragment.STARTED);
                    break;
                default:
                    f.D();
                    f.state = Fragment.RESUMED;
                    viewEvent(f, Lifecycle.Event.ON_RESUME);
                    f.childManager.dispatch(Fragment.RESUMED);
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.childManager.dispatch(Fragment.STARTED);
                    viewEvent(f, Lifecycle.Event.ON_PAUSE);
                    f.C();
                    f.state = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    f.childManager.dispatch(Fragment.VIEW_CREATED);
                    // No onStop reaches the fragment on this step, which FragmentManager sends.
                    viewEvent(f, Lifecycle.Event.ON_STOP);
                    f.state = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    f.childManager.dispatch(Fragment.CREATED);
                    // No onDestroyView reaches the fragment before its view goes, unlike
                    // FragmentManager.
                    destroyView(f);
                    f.state = Fragment.CREATED;
                    break;
                default:
                    f.childManager.dispatch(Fragment.INITIALIZING);
                    f.onDestroy();
                    f.state = Fragment.INITIALIZING;
                    if (!f.added && f.backStackNesting == 0) {
                        active.remove(f);
                        f.manager = null;
                        f.childManager = null;
                        if (mPrimaryNav == f) {
                            mPrimaryNav = null;
                        }
                    }
                    break;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.containerId != 0) {
            View found = parent != null ? (parent.g0 == null ? null : parent.g0.findViewById(f.containerId))
                    : activity.findViewById(f.containerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                        + " for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        View view = f.onCreateView(LayoutInflater.from(activity), container);
        if (view == null) {
            return;
        }
        f.g0 = view;
        Fragment.ViewLifecycleOwner owner = new Fragment.ViewLifecycleOwner();
        f.p0 = owner;
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (f.hidden) {
            view.setVisibility(View.GONE);
        }
        if (container != null) {
            container.addView(view);
        }
        f.onViewCreated(view);
    }

    private void destroyView(Fragment f) {
        if (f.g0 != null && f.g0.getParent() instanceof ViewGroup) {
            ((ViewGroup) f.g0.getParent()).removeView(f.g0);
        }
        viewEvent(f, Lifecycle.Event.ON_DESTROY);
        f.g0 = null;
        f.p0 = null;
    }

    private static void viewEvent(Fragment f, Lifecycle.Event event) {
        if (f.p0 != null) {
            ((Fragment.ViewLifecycleOwner) f.p0).registry.handleLifecycleEvent(event);
        }
    }

    // The back stack's pop: removes its top entry (id -1, flags 0) when the manager runs it.
    public static class PopBackStackState {
        final FragmentManager manager;
        final int id;
        final int flags;

        public PopBackStackState(FragmentManager manager, int id, int flags) {
            this.manager = manager;
            this.id = id;
            this.flags = flags;
        }

        void run() {
            // id and flags are ignored: only the top entry is ever undone, where FragmentManager
            // can pop back to a given entry.
            if (manager.mBackStack != null && !manager.mBackStack.isEmpty()) {
                manager.mBackStack.remove(manager.mBackStack.size() - 1).undo();
            }
        }
    }
}
