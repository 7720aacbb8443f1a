// Stand-in for androidx.fragment.app.BackStackRecord under its shrunk name (the one class is BackStackRecord).
package androidx.fragment.app;

public class a extends BackStackRecord {
    public a(FragmentManager manager) {
        super(manager);
    }
}
