// Stand-in for androidx.fragment.app.FragmentHostCallback: its FragmentManager.
package androidx.fragment.app;

public class FragmentHostCallback {
    public FragmentManager mFragmentManager;
}
