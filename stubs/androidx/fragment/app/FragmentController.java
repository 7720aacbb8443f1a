// Stand-in for androidx.fragment.app.FragmentController: the activity's hold on its FragmentManager.
package androidx.fragment.app;

public class FragmentController {
    final FragmentManager manager;

    FragmentController(FragmentActivity activity) {
        manager = new FragmentManager(activity, null);
    }

    public FragmentManager getSupportFragmentManager() {
        return manager;
    }
}
