// Stand-in for androidx.fragment.app.FragmentPagerAdapter: each page is the fragment getItem gives, added
// to the pager through the fragment manager and kept (detached) when off screen.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private BackStackRecord transaction;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = new BackStackRecord(manager);
        }
        // Built from position, as FragmentPagerAdapter does when getItemId is not overridden; this
        // stub has no getItemId.
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.doAddOp(container.getId(), fragment, name, BackStackRecord.OP_ADD);
        }
        // Pages get no menu visibility or user-visible hint, unlike FragmentPagerAdapter, which
        // marks off-screen pages not visible.
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = new BackStackRecord(manager);
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            BackStackRecord pending = transaction;
            transaction = null;
            pending.commitNow();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).g0 == view;
    }
}
