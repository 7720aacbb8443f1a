// Stand-in for the FragmentManager's PopBackStackState under its shrunk name: pops the back stack's top
// entry (id -1, flags 0) when the manager runs it.
package androidx.fragment.app;

public class l0_2 {
    final FragmentManager manager;
    final int id;
    final int flags;

    public l0_2(FragmentManager manager, int id, int flags) {
        this.manager = manager;
        this.id = id;
        this.flags = flags;
    }

    void run() {
        if (manager.d != null && !manager.d.isEmpty()) {
            manager.d.remove(manager.d.size() - 1).undo();
        }
    }
}
