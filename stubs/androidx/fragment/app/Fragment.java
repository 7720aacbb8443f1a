// Stand-in for androidx.fragment.app.Fragment, with the shrunk names the app overrides and calls (w onCreate,
// F onStart, D onResume, C onPause; f getActivity, h getContext, K requireActivity, L requireContext, g child
// manager, j parent manager, P setArguments, R startActivity) beside the real names it also uses. Its
// FragmentManager drives the lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** mArguments, under both its names. */
    public Bundle w;
    public Bundle mArguments;
    /** mCalled, under both its names. */
    public boolean e0_3;
    public boolean mCalled;
    /** mView */
    public View g0;
    /** mViewLifecycleOwner: set while the fragment has a view. */
    public LifecycleOwner p0;

    int state = INITIALIZING;
    FragmentManager manager;
    FragmentManager childManager;
    int containerId;
    String tag;
    boolean added;
    boolean hidden;
    boolean detached;
    int backStackNesting;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void w(Bundle savedInstanceState) {
        // Only sets e0_3; Fragment.onCreate also restores child fragments from a non-null
        // savedInstanceState.
        e0_3 = true;
    }

    public void F() {
        e0_3 = true;
    }

    public void D() {
        onResume();
    }

    public void C() {
        onPause();
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    /** setArguments */
    public void P(Bundle args) {
        w = args;
        mArguments = args;
    }

    /** getActivity */
    public final FragmentActivity f() {
        return manager == null ? null : manager.activity;
    }

    public final FragmentActivity getActivity() {
        return f();
    }

    /** getContext */
    public Context h() {
        return f();
    }

    /** requireActivity */
    public final FragmentActivity K() {
        FragmentActivity activity = f();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** requireContext */
    public final Context L() {
        Context context = h();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getChildFragmentManager */
    public final FragmentManager g() {
        if (childManager == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return childManager;
    }

    public final FragmentManager getChildFragmentManager() {
        return g();
    }

    /** getParentFragmentManager */
    public final FragmentManager j() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    /** startActivity */
    public final void R(Intent intent) {
        startActivity(intent);
    }

    public void startActivity(Intent intent) {
        K().startActivity(intent);
    }

    public final Resources getResources() {
        return L().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return g0;
    }

    // The view's lifecycle, which LiveData observers of p0 follow.
    static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
