/*
 * Drives the home screen under Robolectric in two ways: by building MainActivity directly and
 * clicking its views, or through a Device that starts it by intent and taps views by id or text.
 * Each test begins from the statics reset in setUp. Work the screen posts only takes effect after
 * idle() or a Device action, so delayed tab switches, dialogs and loader results appear only then.
 * Outcomes are read from static fields on fragments and UtilsFunctionKt, from Paper keys, from
 * started intents and from the latest dialog.
 */
package com.jalvotia.videodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import host.Device;
import host.DeviceMedia;
import io.paperdb.Paper;
import ui.media.HistoryFragment;
import ui.media.MainTabFragment;
import ui.media.SearchFragment;

/** The home screen's jobs: tabs with the ad gate, pages and back stack, the exit dialog, the drawer, language, a purchase, search, the theme screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The dialog flag, the theme index and the purchase flag are statics shared by every test in
     * the process, so each test sets them to the same starting values; DeviceMedia.install is
     * applied to the application first.
     */
    @Before
    public void setUp() {
        DeviceMedia.install(RuntimeEnvironment.getApplication());
        UtilsFunctionKt.dialogShown = false;
        UtilsFunctionKt.themeIndex = 1;
        MyApplication.purchaseFlag = false;
    }

    /** The main screen started on a device, as after onboarding. */
    private static Device device() {
        // Starting through Device rather than Robolectric.buildActivity lets a test use its tap,
        // back, screen, news and top helpers on the running screen.
        Device device = new Device();
        device.start(device.intentFor("MainActivity"));
        return device;
    }

    private static void idle() {
        // Runs what has been posted to the main looper and is due now; the tab-switch, purchase
        // and search tests need this before a posted switch or loader result is visible.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // idle that follows flushes what those steps posted.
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
        UtilsFunctionKt.skippedAdCount = -1;
        // The counter goes from -1 to 0 through the ad branch, then from 0 to 1 on the plain
        // switch below; while the loading dialog shows, MainTabFragment stays primary until idle()
        // lets the held switch run.
        activity.findViewById(R.id.nav_history).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        assertTrue(activity.mFragments.getSupportFragmentManager().mPrimaryNav instanceof MainTabFragment);
        idle();
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(activity.mFragments.getSupportFragmentManager().mPrimaryNav instanceof HistoryFragment);
        assertEquals(0, UtilsFunctionKt.skippedAdCount);
        // the next switch goes straight through and counts
        activity.findViewById(R.id.nav_videos).performClick();
        idle();
        assertTrue(activity.mFragments.getSupportFragmentManager().mPrimaryNav instanceof MainTabFragment);
        assertEquals(1, UtilsFunctionKt.skippedAdCount);
    }

    @Test
    public void backAtTheRootAsksBeforeLeaving() {
        MainActivity activity = start();
        // At the root, back shows the exit dialog instead of finishing; cancel dismisses it and
        // the activity stays alive.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // The button follows the star value: 2 shows the feedback card and the feedback label,
        // while 5 switches the label to rate_us, whose click opens the app's store page.
        android.widget.RatingBar stars = dialog.findViewById(R.id.stars);
        stars.setRating(2);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cardView).getVisibility());
        assertEquals(activity.getString(R.string.feedback), ((android.widget.Button) dialog.findViewById(R.id.rate_btn)).getText().toString());
        stars.setRating(5);
        assertEquals(activity.getString(R.string.rate_us), ((android.widget.Button) dialog.findViewById(R.id.rate_btn)).getText().toString());
        dialog.findViewById(R.id.rate_btn).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Exit then finishes the activity.
        dialog.findViewById(R.id.exit_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackOrRatingIsAskedUntilTheUserAnswersOnce() throws Exception {
        Device device = device();
        // A tap at 30% across the stars gives a low rating, so rate_btn sends a feedback mail
        // instead of opening the store, and the dialog closes.
        device.back();
        device.tap("stars", 0.3f, 0.5f);
        device.tap("rate_btn");
        String news = device.news();
        assertTrue(news, news.contains("SEND SUBJECT=Video Player Feedback") && news.contains("EMAIL=[support@mail.example]"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The answer is stored under the Paper key "rating" and may land after the tap returns;
        // this polls for up to 100 × 20 ms = 2 s so the next back press sees it.
        for (int i = 0; i < 100 && !Paper.book().contains("rating"); i++) Thread.sleep(20);

        // Once the user has answered, back shows the plain exit message with the stars hidden.
        device.back();
        assertEquals("Are you sure you want to exit.", ((android.widget.TextView) device.find("msg")).getText().toString());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.stars).getVisibility());
    }

    @Test
    public void eachTabShowsItsPagesAndBackPopsAnOpenedFolderBeforeAskingToExit() {
        // Copies the test media, which holds a Trips folder with river.mp4, before the main screen
        // loads its lists.
        Device.copyTestMedia();
        Device device = device();
        device.tap("nav_audios");
        String screen = device.screen();
        // The audio tab is matched as screen() text, so the exact indentation and the [selected]
        // mark on Songs are part of the check.
        assertTrue(screen, screen.contains("#tab_layout_music\n            TextView \"Songs\" [selected]\n            TextView \"Folders\"\n            TextView \"Playlists\"\n"));
        device.tap("nav_mp3");
        assertTrue(device.find("noMp3ConvertedFound").isShown());
        device.tap("nav_videos");
        assertTrue(device.screen().contains("TextView \"Download\""));
        // Folders is page index 1 of the four video pages; tapping Trips opens that folder's
        // files.
        device.tap("Folders");
        assertEquals(1, MainTabFragment.viewPager.getCurrentItem());
        device.tap("Trips");
        assertTrue(device.find("river.mp4").isShown());
        // The first back closes the opened folder without any dialog; only the second, at the
        // root, asks to exit.
        device.back();
        assertFalse(device.screen().contains("river.mp4"));
        assertFalse(device.screen().contains("window: dialog"));
        device.back();
        assertTrue(device.find("exit_btn").isShown());
    }

    @Test
    public void drawerEntriesOpenTheirScreensLinksAndTheExitDialog() {
        Device device = device();
        device.tap("drawerwrapper");
        assertTrue(device.find("drawerView").isShown());
        device.tap("crossbtn");
        assertFalse(device.find("drawerLayout").findViewById(R.id.drawerView).isShown());

        // Each entry is tapped from a reopened drawer; the store, share, privacy and promo intents
        // collect in news() and are checked together below.
        device.tap("drawerwrapper");
        device.tap("ratewrapper");
        device.tap("drawerwrapper");
        device.tap("sharewrapper");
        device.tap("drawerwrapper");
        device.tap("privacyadwrapper");
        device.tap("drawerwrapper");
        device.tap("iv_gps_promo");
        String news = device.news();
        // Share goes through a chooser wrapping a plain-text SEND, and the promo entry opens
        // another app's store page.
        assertTrue(news, news.contains("VIEW market://details?id=" + device.app.getPackageName()));
        assertTrue(news, news.contains("CHOOSER INTENT=[android.intent.action.SEND type=text/plain"));
        assertTrue(news, news.contains("VIEW https://privacy.example/"));
        assertTrue(news, news.contains("details?id=gps.speedometer"));

        // the purchase screen, closed, returns here
        device.tap("removeadwrapper");
        // InAppScreen, ThemeActivity and SelectLanguageActivity each come on top of the main
        // screen, and closing each one brings MainActivity back to the top.
        assertTrue(device.top() instanceof InAppScreen);
        device.tap("crossImage");
        assertTrue(device.top() instanceof MainActivity);
        device.tap("drawerwrapper");
        device.tap("themewrapper");
        assertTrue(device.top() instanceof ThemeActivity);
        device.back();
        device.tap("drawerwrapper");
        device.tap("langwrapper");
        assertTrue(device.top() instanceof SelectLanguageActivity);
        device.back();
        assertTrue(device.top() instanceof MainActivity);
        device.tap("drawerwrapper");
        // The exit entry reaches the same exit dialog as back at the root.
        device.tap("exitwrapper");
        assertTrue(device.find("exit_btn").isShown());
    }

    @Test
    public void languageChosenFromTheDrawerOpensANewMainScreen() {
        Device device = device();
        // The first instance is kept so the test can show that the language change replaces it
        // rather than reusing it.
        Activity first = device.top();
        device.tap("drawerwrapper");
        device.tap("langwrapper");
        device.tap("Spanish");
        // Confirming Spanish stores "es", starts a fresh MainActivity and finishes the old one,
        // with the purchase flag still false.
        device.tap("tick_btn");
        assertEquals("es", Paper.book().read("selected_language"));
        assertTrue(device.top() instanceof MainActivity);
        assertNotSame(first, device.top());
        assertTrue(first.isFinishing());
        assertFalse(MyApplication.purchaseFlag);
        // Done with no new tap keeps the stored choice
        device.tap("drawerwrapper");
        device.tap("langwrapper");
        device.tap("tick_btn");
        assertEquals("es", Paper.book().read("selected_language"));
    }

    @Test
    public void aPurchaseTurnsRemoveAdsIntoManageSubscriptionsAndTabsSkipTheAd() throws Exception {
        // The purchase is made on InAppScreen first, so the MainActivity started below reads it as
        // it is created.
        InAppScreen screen = Robolectric.buildActivity(InAppScreen.class).setup().get();
        idle();
        u2.a.setTestPurchase(new com.android.billingclient.api.Purchase("{\"productId\":\"weekly_subscription\"}"));
        // Continue runs the purchase flow on the injected purchase; idle() runs twice so work
        // posted during the first pass also runs.
        screen.findViewById(R.id.btnInAppContinue).performClick();
        idle();
        idle();
        MainActivity activity = start();
        // After the purchase, the remove-ads entry and the native ad container are hidden, and
        // manage_subscriptions opens the store's subscriptions page.
        assertEquals(View.GONE, activity.findViewById(R.id.removeadwrapper).getVisibility());
        assertEquals(View.GONE, activity.nativeAdContainer.getVisibility());
        activity.findViewById(R.id.manage_subscriptions).performClick();
        assertEquals("https://play.google.com/store/account/subscriptions",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The same count of -1 that took the ad branch in the first test gives a direct switch
        // here: no loading dialog is made, and the converted MP3 page is primary after one idle.
        UtilsFunctionKt.skippedAdCount = -1;
        activity.findViewById(R.id.nav_mp3).performClick();
        idle();
        assertNull(activity.loadingDialog);
        assertTrue(activity.mFragments.getSupportFragmentManager().mPrimaryNav instanceof ui.media.ConvertedMp3Fragment);
    }

    @Test
    public void searchListsTheVideosWhoseTitleHoldsTheWord() throws Exception {
        // Two empty files in Movies, of which only beach_day matches the query "Beach".
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        assertTrue(movies.mkdirs());
        assertTrue(new File(movies, "beach_day.mp4").createNewFile());
        assertTrue(new File(movies, "city_night.mp4").createNewFile());
        MainActivity activity = start();
        // the videos page stores the titles search reads once its loader is back
        for (int i = 0; i < 100 && !Paper.book().contains("AllVideoTitles"); i++) {
            // Waits for up to 100 × 50 ms = 5 s, idling each round so the loader result posted to
            // the main thread is delivered.
            Thread.sleep(50);
            idle();
        }
        activity.findViewById(R.id.searchBtn).performClick();
        idle();
        assertTrue(activity.mFragments.getSupportFragmentManager().mPrimaryNav instanceof SearchFragment);
        // titles match whatever the case of the query
        activity.searchEditText.setText("Beach");
        assertEquals(View.VISIBLE, SearchFragment.searchRecycler.getVisibility());
        assertEquals(1, SearchFragment.searchRecycler.getAdapter().getItemCount());
        // A query with no match shows noResultsView; an empty query shows the hint and hides
        // noResultsView again.
        activity.searchEditText.setText("zzz");
        assertEquals(View.VISIBLE, SearchFragment.noResultsView.getVisibility());
        activity.searchEditText.setText("");
        assertEquals(View.VISIBLE, SearchFragment.searchHintView.getVisibility());
        assertEquals(View.GONE, SearchFragment.noResultsView.getVisibility());
        // The insta button loads a web page into the search fragment's WebView.
        SearchFragment.instaButton.performClick();
        assertEquals(View.VISIBLE, SearchFragment.webView.getVisibility());
        assertEquals("https://www.tiktok.com", SearchFragment.webView.getUrl());
        // Closing search shows the title bar again and makes MainTabFragment primary once more.
        activity.findViewById(R.id.closeSearch).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.titleBar.getVisibility());
        assertTrue(activity.mFragments.getSupportFragmentManager().mPrimaryNav instanceof MainTabFragment);
    }

    @Test
    public void themeIsSavedAndLockedBackgroundsAskToBuy() {
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // theme11 is a locked background, so tapping it starts InAppScreen instead of selecting
        // it.
        theme.findViewById(R.id.theme11).performClick();
        assertEquals(InAppScreen.class.getName(), shadowOf(theme).getNextStartedActivity().getComponent().getClassName());
        theme.findViewById(R.id.theme3wrapper).performClick();
        assertEquals(View.VISIBLE, theme.findViewById(R.id.theme3wrapperoverlay).getVisibility());
        // tick_btn saves index 3 to the stored "theme" value and to UtilsFunctionKt.themeIndex
        // (set to 1 in setUp), then starts MainActivity and finishes.
        theme.findViewById(R.id.tick_btn).performClick();
        assertEquals(3, com.google.gson.internal.b_2.d(theme, "theme", 0));
        assertEquals(3, UtilsFunctionKt.themeIndex);
        Intent next = shadowOf(theme).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(theme.isFinishing());
        // the main screen opened next takes the theme's colour
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Theme 3 gives the theme_blue status bar colour.
        assertEquals(main.getColor(R.color.theme_blue), main.getWindow().getStatusBarColor());
    }
}
