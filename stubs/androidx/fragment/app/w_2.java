// Stand-in for androidx.fragment.app.FragmentHostCallback under its shrunk name: g = its FragmentManager.
package androidx.fragment.app;

public class w_2 {
    public m0_2 g;
}
