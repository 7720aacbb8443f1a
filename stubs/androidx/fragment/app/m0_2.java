// Stand-in for androidx.fragment.app.FragmentManager under its shrunk name (the one class is FragmentManager).
package androidx.fragment.app;

public class m0_2 extends FragmentManager {
    m0_2(FragmentActivity activity, Fragment parent) {
        super(activity, parent);
    }
}
