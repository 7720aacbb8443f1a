/*
 * Hosts the main tab strip and pager, and lets other classes make the pager rebuild its pages.
 * onViewCreated stores the pager in the static viewPager and sets a TabPagerAdapter built with the
 * argument 1. It keeps three pages on each side of the current one alive, links the tabs and adds
 * a TabSelectedListener. refreshPagerAdapter then acts on whichever pager the latest view bound.
 */
package ui.media;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapters.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jalvotia.video.player.music.player.hd.videos.R;
import s8.TabSelectedListener;

import java.util.Objects;

public class MainTabFragment extends Fragment {
    public static ViewPager viewPager;

    /**
     * Needs onViewCreated to have bound viewPager. A pager without an adapter fails at requireNonNull with
     * NullPointerException.
     */
    public static void refreshPagerAdapter() {
        PagerAdapter adapter = viewPager.getAdapter();
        Objects.requireNonNull(adapter);
        // Matches PagerAdapter.notifyDataSetChanged: under the adapter lock the pager's own
        // observer is told first, then every registered observer is told through mObservable.
        synchronized (adapter) {
            DataSetObserver dataSetObserver = adapter.mViewPagerObserver;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        adapter.mObservable.notifyChanged();
    }

    /** The name PlaylistGestureListener uses after deleting a playlist. */
    public static void refreshPlaylists() {
        refreshPagerAdapter();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabPagerAdapter(g(), h(), 1));
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.a(new TabSelectedListener(this, 2));
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
    }
}
