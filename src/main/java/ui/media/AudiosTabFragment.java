/*
 * Shows the music section as a tab strip over a swipeable pager. onCreateView inflates the layout.
 * onViewCreated then stores the pager in the static viewPager, gives it a TabPagerAdapter built
 * with the argument 0, links the tab strip to it and adds a TabSelectedListener. Each new view
 * replaces the pager that other classes see.
 */
package ui.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jalvotia.video.player.music.player.hd.videos.R;
import s8.TabSelectedListener;

/**
 * Hosts the music tabs. viewPager is static, so other classes reach the pager bound by the latest
 * onViewCreated call.
 */
public class AudiosTabFragment extends Fragment {
    public static ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_main_audios_tab, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tab_layout_music);
        viewPager = view.findViewById(R.id.view_pager_music);
        viewPager.setAdapter(new TabPagerAdapter(j(), h(), 0));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.a(new TabSelectedListener(this, 1));
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
    }
}
