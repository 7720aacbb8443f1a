/*
 * Moves a static pager to the selected tab's index, with the pager chosen by kind; any kind other
 * than 1 takes the video branch. Unselect and reselect do nothing, so tapping the current tab
 * again neither moves the pager nor runs the refresh.
 */
package s8;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import ui.media.AudiosTabFragment;
import ui.media.MainTabFragment;
import kotlin.jvm.functions.Function0;

/**
 * Tab taps of the two pagers: kind 1 is the music tabs (AudiosTabFragment), kind 2 the video tabs
 * (MainTabFragment). A selected tab shows its page; on the video tabs, selecting the playlists
 * page runs the refresh PlaylistFragment registered, so playlists added from another page show.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Fragment host;
    public final int kind;

    public TabSelectedListener(Fragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 1:
                AudiosTabFragment.viewPager.setCurrentItem(tab.getPosition());
                return;
            default:
                MainTabFragment.viewPager.setCurrentItem(tab.getPosition());
                // Read at every selection, so a refresh set or cleared later takes effect; when it
                // is null, selecting tab 2 only moves the pager.
                Function0<?> refreshPlaylists = UtilsFunctionKt.secondarySettingAlt;
                if (tab.getPosition() == 2 && refreshPlaylists != null) {
                    refreshPlaylists.invoke();
                }
                return;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
