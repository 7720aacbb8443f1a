// Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction). Shrunk names: f doAddOp
// (1 add, 2 replace), j replace, h hide, m show, l setPrimaryNavigationFragment, c addToBackStack(null),
// e commit, p mReorderingAllowed. Committed, it runs on the main looper; on the back stack, a pop undoes it.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class BackStackRecord {
    static final int ADD = 1, REPLACE = 2, HIDE = 4, SHOW = 5, DETACH = 6, ATTACH = 7, PRIMARY_NAV = 8;

    /** mReorderingAllowed */
    public boolean p;
    final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();
    private boolean addToBackStack;
    private boolean committed;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> removed = new ArrayList<>();
        Fragment oldPrimary;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** doAddOp */
    public void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.tag + " now " + tag);
            }
            fragment.tag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.containerId = containerViewId;
        }
        ops.add(new Op(opcmd, fragment));
    }

    /** replace */
    public void j(int containerViewId, Fragment fragment) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        f(containerViewId, fragment, null, REPLACE);
    }

    /** hide */
    public void h(Fragment fragment) {
        ops.add(new Op(HIDE, fragment));
    }

    /** show */
    public void m(Fragment fragment) {
        ops.add(new Op(SHOW, fragment));
    }

    /** setPrimaryNavigationFragment */
    public void l(Fragment fragment) {
        ops.add(new Op(PRIMARY_NAV, fragment));
    }

    void detach(Fragment fragment) {
        ops.add(new Op(DETACH, fragment));
    }

    void attach(Fragment fragment) {
        ops.add(new Op(ATTACH, fragment));
    }

    /** addToBackStack(null) */
    public void c() {
        addToBackStack = true;
    }

    /** commit */
    public int e(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this::execute);
        return -1;
    }

    /** commitNowAllowingStateLoss */
    void commitNow() {
        committed = true;
        execute();
    }

    private void execute() {
        for (Op op : ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case ADD:
                    manager.addFragment(f);
                    break;
                case REPLACE:
                    for (Fragment old : new ArrayList<>(manager.added)) {
                        if (old != f && old.containerId == f.containerId) {
                            manager.removeFragment(old);
                            op.removed.add(old);
                        }
                    }
                    if (!f.added) {
                        manager.addFragment(f);
                    }
                    break;
                default:
                    apply(op, false);
                    break;
            }
        }
        if (addToBackStack) {
            if (manager.d == null) {
                manager.d = new ArrayList<>();
            }
            manager.d.add(this);
            nest(1);
        }
        manager.moveAll();
    }

    /** Reverses the transaction, as popping it off the back stack does. */
    void undo() {
        nest(-1);
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            switch (op.cmd) {
                case ADD:
                    manager.removeFragment(op.fragment);
                    break;
                case REPLACE:
                    manager.removeFragment(op.fragment);
                    for (Fragment old : op.removed) {
                        manager.addFragment(old);
                    }
                    break;
                default:
                    apply(op, true);
                    break;
            }
        }
        manager.moveAll();
    }

    private void apply(Op op, boolean reverse) {
        Fragment f = op.fragment;
        switch (op.cmd) {
            case HIDE:
            case SHOW:
                f.hidden = (op.cmd == HIDE) != reverse;
                if (f.g0 != null) {
                    f.g0.setVisibility(f.hidden ? View.GONE : View.VISIBLE);
                }
                break;
            case DETACH:
            case ATTACH:
                boolean detach = (op.cmd == DETACH) != reverse;
                if (detach != f.detached) {
                    f.detached = detach;
                    if (detach) {
                        manager.removeFragment(f);
                    } else {
                        manager.addFragment(f);
                    }
                }
                break;
            default:
                if (reverse) {
                    manager.x = op.oldPrimary;
                } else {
                    op.oldPrimary = manager.x;
                    manager.x = f;
                }
                break;
        }
    }

    private void nest(int by) {
        for (Op op : ops) {
            op.fragment.backStackNesting += by;
            for (Fragment old : op.removed) {
                old.backStackNesting += by;
            }
        }
    }
}
