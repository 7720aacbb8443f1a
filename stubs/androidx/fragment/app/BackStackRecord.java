// Stand-in for androidx.fragment.app.BackStackRecord (a FragmentTransaction). Committed, it runs on the main
// looper; on the back stack, a pop undoes it.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public class BackStackRecord {
    public static final int OP_ADD = 1, OP_REPLACE = 2, OP_HIDE = 4, OP_SHOW = 5, OP_DETACH = 6, OP_ATTACH = 7,
            OP_SET_PRIMARY_NAV = 8;

    /**
     * Never read here: ops always run in the order they were added, without the reordering
     * FragmentTransaction allows when this is set.
     */
    public boolean mReorderingAllowed;
    final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();
    private boolean mAddToBackStack;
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

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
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

    public void replace(int containerViewId, Fragment fragment) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        doAddOp(containerViewId, fragment, null, OP_REPLACE);
    }

    public void hide(Fragment fragment) {
        ops.add(new Op(OP_HIDE, fragment));
    }

    public void show(Fragment fragment) {
        ops.add(new Op(OP_SHOW, fragment));
    }

    public void setPrimaryNavigationFragment(Fragment fragment) {
        ops.add(new Op(OP_SET_PRIMARY_NAV, fragment));
    }

    void detach(Fragment fragment) {
        ops.add(new Op(OP_DETACH, fragment));
    }

    void attach(Fragment fragment) {
        ops.add(new Op(OP_ATTACH, fragment));
    }

    public void addToBackStack(String name) {
        // name is dropped, unlike FragmentTransaction, which keeps it for popBackStack by name.
        mAddToBackStack = true;
    }

    /** commit() is commitInternal(false). */
    public int commitInternal(boolean allowStateLoss) {
        // allowStateLoss is ignored: there is no check for saved state, which the real commit
        // throws on.
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this::execute);
        // Always -1, even after addToBackStack, where the real commit returns the new back stack
        // entry's index.
        return -1;
    }

    /** commitNowAllowingStateLoss */
    void commitNow() {
        // No check here against addToBackStack, which the real commitNowAllowingStateLoss rejects
        // with an IllegalStateException.
        committed = true;
        execute();
    }

    private void execute() {
        for (Op op : ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    manager.addFragment(f);
                    break;
                case OP_REPLACE:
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
        if (mAddToBackStack) {
            if (manager.mBackStack == null) {
                manager.mBackStack = new ArrayList<>();
            }
            manager.mBackStack.add(this);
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
                case OP_ADD:
                    manager.removeFragment(op.fragment);
                    break;
                case OP_REPLACE:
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
            case OP_HIDE:
            case OP_SHOW:
                f.hidden = (op.cmd == OP_HIDE) != reverse;
                if (f.g0 != null) {
                    f.g0.setVisibility(f.hidden ? View.GONE : View.VISIBLE);
                }
                break;
            case OP_DETACH:
            case OP_ATTACH:
                boolean detach = (op.cmd == OP_DETACH) != reverse;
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
                    manager.mPrimaryNav = op.oldPrimary;
                } else {
                    op.oldPrimary = manager.mPrimaryNav;
                    manager.mPrimaryNav = f;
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
