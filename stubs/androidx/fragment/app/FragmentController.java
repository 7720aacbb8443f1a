// Stand-in for androidx.fragment.app.FragmentController: the activity's hold on its FragmentManager
// (E = getSupportFragmentManager, also called getFragmentManager by the app).
package androidx.fragment.app;

public class FragmentController {
    final m0_2 manager;

    FragmentController(FragmentActivity activity) {
        manager = new m0_2(activity, null);
    }

    public m0_2 E() {
        return manager;
    }

    public m0_2 getFragmentManager() {
        return manager;
    }
}
