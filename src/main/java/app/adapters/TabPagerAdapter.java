package app.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q0_2;

/**
 * Keeps the page count and context given at construction; only the fragment manager goes to the
 * superclass.
 */
public final class TabPagerAdapter extends q0_2 {
    public final int pageCount;
    public final Context context;

    public TabPagerAdapter(FragmentManager fragmentManager, Context context, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
        this.context = context;
    }
}
