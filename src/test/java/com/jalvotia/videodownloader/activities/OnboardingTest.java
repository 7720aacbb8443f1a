/*
 * Walks the launch path from SplashActivityNew through InAppScreen, SelectLanguageActivity,
 * AllowAccessActivity and WelcomeActivity to MainActivity. Results are read from Paper, from
 * shared preferences and from the activity on top. setUp clears the splash screen's ad loader and
 * the purchase flag. onboarded() sets up the state a finished first run leaves, so that a later
 * launch can be tested.
 */
package com.jalvotia.videodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.widget.TextView;

import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.exp.ExperimentTools;
import com.jalvotia.videodownloader.exp.PrefsHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import host.Device;
import io.paperdb.Paper;

/** The first screens from the launcher: purchase screen, language, allow access, welcome, and what a later start skips. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The order matters, because the permission prompt is matched as this list joined with ", ".
     */
    static final String[] MEDIA = {"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
            "android.permission.POST_NOTIFICATIONS"};
    Device device;

    @Before
    public void setUp() {
        SplashActivityNew.adLoader = null;
        MyApplication.purchaseFlag = false;
        device = new Device();
    }

    /**
     * Returns null when the key was never written, which the denied-access test checks.
     */
    private String prefs(String file, String key) {
        return device.app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    /** What the first run leaves: language chosen, media allowed. */
    private void onboarded(long inAppShown) {
        // commit() writes synchronously, so these values are in place before launch() reads them.
        device.app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        // A launch that shows the purchase screen raises this count by one: 1 becomes 2 in the
        // last test.
        PrefsHolder.prefs.edit().putLong("inAppShown", inAppShown).commit();
        Shadows.shadowOf(device.app).grantPermissions(MEDIA);
        Shadows.shadowOf(device.app).grantPermissions("android.permission.WRITE_SETTINGS");
    }

    @Test
    public void firstRunGoesFromThePurchaseScreenThroughLanguageAndAccessToTheMainScreen() {
        assertEquals(SplashActivityNew.class.getName(), device.app.getPackageManager()
                .getLaunchIntentForPackage(device.app.getPackageName()).getComponent().getClassName());
        // The first launch opens the purchase screen, and closing it leads to the language choice.
        assertTrue(device.launch() instanceof InAppScreen);
        device.tap("crossImage");
        assertTrue(device.top() instanceof SelectLanguageActivity);
        device.tap("French");
        device.tap("tick_btn");
        // The choice is kept in two places: the Paper key and the "settings" preferences.
        assertEquals("fr", Paper.book().read("selected_language"));
        assertEquals("fr", prefs("settings", "My_Language"));
        assertTrue(device.top() instanceof AllowAccessActivity);

        // write-settings first, then the media permissions; granted, the button starts
        device.tap("allow_access");
        // Access asks for write-settings first; once that is answered yes, the three media
        // permissions are asked together.
        assertTrue(device.screen().contains("asks: android.settings.action.MANAGE_WRITE_SETTINGS"));
        device.answer(true);
        assertTrue(device.screen().contains("asks: " + String.join(", ", MEDIA)));
        device.answer(true);
        device.tap("Start");
        // Start stores "OK" under AllowAccess and opens the welcome screen; continue then reaches
        // MainActivity with isFirstRun cleared.
        assertEquals("OK", prefs("AllowAccess", "Allow"));
        assertTrue(device.top() instanceof WelcomeActivity);
        device.tap("continueBtn");
        assertTrue(device.top() instanceof MainActivity);
        assertFalse(device.app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
    }

    @Test
    public void tickWithNoLanguageChosenKeepsEnglishAndDeniedAccessStaysOnTheGate() {
        device.launch();
        device.tap("crossImage");
        // With no language tapped, tick stores "en".
        device.tap("tick_btn");
        assertEquals("en", Paper.book().read("selected_language"));
        assertTrue(device.top() instanceof AllowAccessActivity);

        device.tap("allow_access");
        device.answer(true);
        // With write-settings granted but media denied, back keeps the gate open, the button keeps
        // its label and nothing is stored.
        device.answer(false);
        device.back();
        assertTrue(device.top() instanceof AllowAccessActivity);
        assertEquals("Allow", ((TextView) device.find("allow_access")).getText().toString());
        assertNull(prefs("AllowAccess", "Allow"));
        // asked again on the next tap
        device.tap("allow_access");
        assertTrue(device.screen().contains("asks: " + String.join(", ", MEDIA)));
    }

    @Test
    public void withNoWriteSettingsScreenTheMediaPermissionsAreStillAsked() {
        // Without the settings activity, the write-settings step is skipped and the media
        // permissions are asked at once.
        Shadows.shadowOf(device.app.getPackageManager()).removeActivity(
                new ComponentName("com.android.settings", "com.android.settings.Settings"));
        device.launch();
        device.tap("crossImage");
        device.tap("tick_btn");
        device.tap("allow_access");
        assertTrue(device.screen().contains("asks: " + String.join(", ", MEDIA)));
    }

    @Test
    public void laterStartsShowThePurchaseScreenUntilItsCountIsReachedThenWelcome() {
        // With the count at 1, the launch shows the purchase screen and raises the count to 2;
        // closing it goes to welcome rather than language, since onboarding is done.
        onboarded(1);
        assertTrue(device.launch() instanceof InAppScreen);
        assertEquals(2, ExperimentTools.getInAppShownCount());
        device.tap("crossImage");
        assertTrue(device.top() instanceof WelcomeActivity);

        // settle() lets the finished screen close before the next launch; with the count at 2 the
        // purchase screen is skipped and the count stays at 2.
        device.top().finish();
        device.settle();
        assertTrue(device.launch() instanceof WelcomeActivity);
        assertEquals(2, ExperimentTools.getInAppShownCount());
    }
}
