/*
 * Supplies the fragments and tab titles for one of two tab sets, chosen by pageCount. getCount,
 * getItem and getPageTitle all switch on the same value, so adding a tab needs a case in each and
 * a matching count.
 */
package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvotia.video.player.music.player.hd.videos.R;

import ui.media.AllAudiosFragment;
import ui.media.AudioFoldersFragment;
import ui.media.AudioPlaylistFragment;
import ui.media.DownloadHomeFragment;
import ui.media.FoldersFragment;
import ui.media.PlaylistFragment;
import ui.media.VideoFragment;

/**
 * Keeps the page set and context given at construction; only the fragment manager goes to the
 * superclass. pageCount picks the pages: 1 is the video tabs (MainTabFragment), 0 the music tabs
 * (AudiosTabFragment).
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount;
    public final Context context;

    public TabPagerAdapter(FragmentManager fragmentManager, Context context, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Any pageCount other than 1 gives the three-page music set, not only 0.
        return pageCount == 1 ? 4 : 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call returns a new fragment; FragmentPagerAdapter asks only for pages it does not
        // already hold.
        if (pageCount == 1) {
            switch (position) {
                case 0:
                    return new VideoFragment();
                case 1:
                    return new FoldersFragment();
                case 2:
                    return new PlaylistFragment();
                default:
                    // Positions 3 and above fall through to the download page.
                    return new DownloadHomeFragment();
            }
        }
        switch (position) {
            case 0:
                return new AllAudiosFragment();
            case 1:
                return new AudioFoldersFragment();
            default:
                // In the music set, positions 2 and above give the playlist page.
                return new AudioPlaylistFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles for positions 1 and 2 are shared by both sets; position 3, reached only in the
        // video set, gives the download title.
        switch (position) {
            case 0:
                return context.getString(pageCount == 1 ? R.string.tab_videos : R.string.tab_songs);
            case 1:
                return context.getString(R.string.tab_folders);
            case 2:
                return context.getString(R.string.tab_playlists);
            default:
                return context.getString(R.string.tab_download);
        }
    }
}
