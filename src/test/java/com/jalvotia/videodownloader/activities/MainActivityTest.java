package com.jalvotia.videodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import host.DeviceMedia;
import io.paperdb.Paper;
import ui.media.HistoryFragment;
import ui.media.MainTabFragment;
import ui.media.SearchFragment;

/** The home screen's jobs: tabs with the ad gate, back and the exit dialog, the drawer, search, the theme screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        DeviceMedia.install(RuntimeEnvironment.getApplication());
        UtilsFunctionKt.dialogShown = false;
        UtilsFunctionKt.themeIndex = 1;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void tabSwitchWaitsForTheAdThenShowsTheTab() {
        MainActivity activity = start();
        // videos, folders, playlists and the download page
        assertEquals(4, MainTabFragment.viewPager.getAdapter().getCount());
        // the second switch after launch takes the ad branch
        UtilsFunctionKt.cachedThemeId = -1;
        activity.findViewById(R.id.nav_history).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        assertTrue(activity.fragmentHost.getFragmentManager().x instanceof MainTabFragment);
        idle();
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(activity.fragmentHost.getFragmentManager().x instanceof HistoryFragment);
        assertEquals(0, UtilsFunctionKt.cachedThemeId);
        // the next switch goes straight through and counts
        activity.findViewById(R.id.nav_videos).performClick();
        idle();
        assertTrue(activity.fragmentHost.getFragmentManager().x instanceof MainTabFragment);
        assertEquals(1, UtilsFunctionKt.cachedThemeId);
    }

    @Test
    public void backAtTheRootAsksBeforeLeaving() {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        android.widget.RatingBar stars = dialog.findViewById(R.id.stars);
        stars.setRating(2);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cardView).getVisibility());
        assertEquals(activity.getString(R.string.feedback), ((android.widget.Button) dialog.findViewById(R.id.rate_btn)).getText().toString());
        stars.setRating(5);
        assertEquals(activity.getString(R.string.rate_us), ((android.widget.Button) dialog.findViewById(R.id.rate_btn)).getText().toString());
        dialog.findViewById(R.id.exit_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOpensLinksAndThePurchaseScreen() {
        MainActivity activity = start();
        View drawer = activity.findViewById(R.id.drawerView);
        activity.findViewById(R.id.drawerwrapper).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        activity.findViewById(R.id.iv_gps_promo).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().contains("gps.speedometer"));
        activity.findViewById(R.id.removeadwrapper).performClick();
        assertEquals(InAppScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void searchListsTheVideosWhoseTitleHoldsTheWord() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        assertTrue(movies.mkdirs());
        assertTrue(new File(movies, "beach_day.mp4").createNewFile());
        assertTrue(new File(movies, "city_night.mp4").createNewFile());
        MainActivity activity = start();
        // the videos page stores the titles search reads once its loader is back
        for (int i = 0; i < 100 && !Paper.book().contains("AllVideoTitles"); i++) {
            Thread.sleep(50);
            idle();
        }
        activity.findViewById(R.id.searchBtn).performClick();
        idle();
        assertTrue(activity.fragmentHost.getFragmentManager().x instanceof SearchFragment);
        activity.searchEditText.setText("beach");
        assertEquals(View.VISIBLE, SearchFragment.searchRecycler.getVisibility());
        assertEquals(1, SearchFragment.searchRecycler.getAdapter().getItemCount());
        activity.searchEditText.setText("zzz");
        assertEquals(View.VISIBLE, SearchFragment.noResultsView.getVisibility());
        activity.findViewById(R.id.closeSearch).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.titleBar.getVisibility());
        assertTrue(activity.fragmentHost.getFragmentManager().x instanceof MainTabFragment);
    }

    @Test
    public void themeIsSavedAndLockedBackgroundsAskToBuy() {
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        theme.findViewById(R.id.theme11).performClick();
        assertEquals(InAppScreen.class.getName(), shadowOf(theme).getNextStartedActivity().getComponent().getClassName());
        theme.findViewById(R.id.theme3wrapper).performClick();
        assertEquals(View.VISIBLE, theme.findViewById(R.id.theme3wrapperoverlay).getVisibility());
        theme.findViewById(R.id.tick_btn).performClick();
        assertEquals(3, com.google.gson.internal.b_2.d(theme, "theme", 0));
        assertEquals(3, UtilsFunctionKt.themeIndex);
        Intent next = shadowOf(theme).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(theme.isFinishing());
    }
}
