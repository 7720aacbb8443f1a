/*
 * setUp clears the static ad loader and purchase flag, then launches the app through the device,
 * which leaves the purchase screen on top. The tests tap its plans, the continue button and the
 * links. They read the stored plan and purchase back through b_2.d under "PaymentMethod" and
 * "purchase". The second test sets a purchase through u2.a before continuing, then follows the
 * restart through the later screens.
 */
package com.jalvotia.videodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.gson.internal.b_2;
import com.jalvotia.videodownloader.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import host.Device;

/** The purchase screen: the weekly price, plans, links, the store's unpaid answer and a test's own purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InAppScreenTest {
    Device device;

    @Before
    public void setUp() {
        SplashActivityNew.adLoader = null;
        MyApplication.purchaseFlag = false;
        device = new Device();
        device.launch();
    }

    private boolean checked(String id) {
        return ((Checkable) device.find(id)).isChecked();
    }

    @Test
    public void showsTheWeeklyPriceAndTheStoreAnswersUnpaidOnceToTheOpenScreen() {
        // purchase screens closed before get no answer
        for (int i = 0; i < 2; i++) {
            // Each round closes the open screen and starts a new one, so the third screen is the
            // only one open.
            device.tap("crossImage");
            device.start(device.intentFor("InAppScreen"));
        }
        // The weekly price shown starts with $1.99.
        assertTrue(((TextView) device.find("tvRunTimePrice")).getText().toString().startsWith("$1.99"));
        device.tap("yearlyLayout");
        // Each plan's layout checks its own radio button and unchecks the other.
        assertTrue(checked("radioButton1"));
        assertFalse(checked("radioButton2"));
        device.tap("monthlyLayout");
        assertTrue(checked("radioButton2"));
        assertFalse(checked("radioButton1"));
        // Picking the monthly plan stores "monthly".
        assertEquals("monthly", b_2.d(device.app, "PaymentMethod", ""));

        int toasts = ShadowToast.shownToastCount();
        device.tap("btnInAppContinue");
        // Exactly one toast follows, from the open screen only.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Billing not Completed..!", ShadowToast.getTextOfLatestToast());
        // Without a purchase the stored flag stays false.
        assertFalse((Boolean) b_2.d(device.app, "purchase", false));
        assertTrue(device.top() instanceof InAppScreen);

        device.tap("privacy_inapp_btn");
        device.tap("term_condition_inapp_btn");
        String news = device.news();
        // Both links are opened, and their addresses show up as news.
        assertTrue(news, news.contains("https://privacy.example/") && news.contains("https://eula.example/"));
    }

    @Test
    public void aPurchaseIsStoredAndRestartsTheSplashWhichSkipsThePurchaseAndWelcomeScreens() throws Exception {
        // A weekly-product purchase set beforehand makes the continue tap succeed.
        u2.a.setTestPurchase(new Purchase("{\"productId\":\"weekly_subscription\",\"purchaseToken\":\"t\",\"acknowledged\":false}"));
        device.tap("btnInAppContinue");
        assertEquals("Successfully Remove ads", ShadowToast.getTextOfLatestToast());
        // The stored flag is now true.
        assertTrue((Boolean) b_2.d(device.app, "purchase", false));

        device.tap("restart_btn");
        assertTrue(device.top() instanceof SplashActivityNew);
        // a premium start waits 3 s, with no ad and no purchase screen, then goes to the language screen
        device.waitFor(3100);
        assertTrue(device.top() instanceof SelectLanguageActivity);
        // and a purchased user's way to the welcome screen leads to the main screen instead
        device.tap("tick_btn");
        device.tap("allow_access");
        // Both access prompts are granted.
        device.answer(true);
        device.answer(true);
        device.tap("Start");
        assertTrue(device.top() instanceof MainActivity);
    }
}
