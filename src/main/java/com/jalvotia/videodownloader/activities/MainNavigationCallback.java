/*
 * Reacts to the n6.q_2 callbacks for MainActivity, with type choosing what each does. b() clears
 * UtilsFunctionKt.dialogShown and shows one fragment. Types 0 to 4 each map to a fixed tab. Any
 * other type also resets the ad timing counters, closes the loading dialog, and shows the tab held
 * in pendingTabIndex. e() sets dialogShown to true, and c() acts only for type 5, closing the
 * loading dialog and clearing adRequested.
 */
package com.jalvotia.videodownloader.activities;

import android.app.Dialog;
import android.util.Log;

import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import ui.media.AudiosTabFragment;
import ui.media.ConvertedMp3Fragment;
import ui.media.HistoryFragment;
import ui.media.MainTabFragment;
import ui.media.SettingsFragment;

public final class MainNavigationCallback extends n6.q_2 {
    // Selects which screen is shown once the ad is dismissed.
    public final int type;
    public final MainActivity mainActivity;

    public MainNavigationCallback(MainActivity mainActivity, int type) {
        this.type = type;
        this.mainActivity = mainActivity;
    }

    @Override // n6.q_2
    public final void a() {
    }

    @Override // n6.q_2
    public final void b() {
        // Each case passes showFragment a slot index and a fresh fragment, with its simple class
        // name as the tag: 2 main tabs, 0 history, 3 converted mp3, 1 audio tabs, 5 settings.
        switch (type) {
            case 0:
                UtilsFunctionKt.dialogShown = false;
                mainActivity.showFragment(2, new MainTabFragment(), MainTabFragment.class.getSimpleName());
                return;
            case 1:
                UtilsFunctionKt.dialogShown = false;
                mainActivity.showFragment(0, new HistoryFragment(), HistoryFragment.class.getSimpleName());
                // The history adapter is refreshed only while MyApplication.isAdShowing is true.
                if (MyApplication.isAdShowing) {
                    Log.d("refresh check", "onBackPressed: mp3 visible");
                    mainActivity.getApplicationContext();
                    HistoryFragment.refreshAdapter();
                }
                return;
            case 2:
                UtilsFunctionKt.dialogShown = false;
                mainActivity.showFragment(3, new ConvertedMp3Fragment(), ConvertedMp3Fragment.class.getSimpleName());
                return;
            case 3:
                UtilsFunctionKt.dialogShown = false;
                mainActivity.showFragment(1, new AudiosTabFragment(), AudiosTabFragment.class.getSimpleName());
                return;
            case 4:
                UtilsFunctionKt.dialogShown = false;
                mainActivity.showFragment(5, new SettingsFragment(), SettingsFragment.class.getSimpleName());
                return;
            default:
                UtilsFunctionKt.dialogShown = false;
                // Records the current time as lastShownTime and zeroes skippedAdCount, the same
                // counters WelcomeNavigationCallback resets.
                UtilsFunctionKt.lastShownTime = System.currentTimeMillis();
                UtilsFunctionKt.skippedAdCount = 0;
                Dialog dialog = mainActivity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    mainActivity.loadingDialog.cancel();
                }
                // pendingTabIndex uses the same numbering as the showFragment slots: 0 history, 1
                // audio tabs, 2 main tabs, 3 converted mp3. Any other value shows no fragment, but
                // the resets below still run.
                int tabIndex = mainActivity.pendingTabIndex;
                if (tabIndex != 0) {
                    if (tabIndex != 1) {
                        if (tabIndex == 2) {
                            mainActivity.showFragment(2, new MainTabFragment(), MainTabFragment.class.getSimpleName());
                        } else if (tabIndex == 3) {
                            mainActivity.showFragment(3, new ConvertedMp3Fragment(), ConvertedMp3Fragment.class.getSimpleName());
                        }
                    } else {
                        mainActivity.showFragment(1, new AudiosTabFragment(), AudiosTabFragment.class.getSimpleName());
                    }
                } else {
                    mainActivity.showFragment(0, new HistoryFragment(), HistoryFragment.class.getSimpleName());
                }
                // The static adManager and adRequested are reset after the fragment switch, so
                // nothing from this round stays set.
                MainActivity.adManager = null;
                mainActivity.adRequested = false;
                return;
        }
    }

    @Override // n6.q_2
    public final void c(k6.w_2 error) {
        switch (type) {
            // Type 5 is the only type that handles c(); the error argument is not read.
            case 5:
                Dialog dialog = mainActivity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    mainActivity.loadingDialog.cancel();
                }
                mainActivity.adRequested = false;
                return;
            default:
                return;
        }
    }

    @Override // n6.q_2
    public final void d() {
    }

    @Override // n6.q_2
    public final void e() {
        switch (type) {
            case 0:
                UtilsFunctionKt.dialogShown = true;
                return;
            case 1:
                UtilsFunctionKt.dialogShown = true;
                return;
            case 2:
                UtilsFunctionKt.dialogShown = true;
                return;
            case 3:
                UtilsFunctionKt.dialogShown = true;
                return;
            case 4:
                UtilsFunctionKt.dialogShown = true;
                return;
            default:
                UtilsFunctionKt.dialogShown = true;
                MainActivity.adManager = null;
                return;
        }
    }
}
