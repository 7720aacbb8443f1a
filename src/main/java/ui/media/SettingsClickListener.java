/*
 * Carries out the settings rows' taps, with the action number chosen by SettingsFragment. Action 0
 * toggles the stored Hide_History flag. Actions 1 and 2 pass Intents for SelectLanguageActivity
 * and ThemeActivity to the fragment, and 3 shows a notice. Action 4 shares the app, 5 is wired to
 * the privacy row, and 6 or any other value rates the app.
 */
package ui.media;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.activities.SelectLanguageActivity;
import com.jalvotia.videodownloader.activities.ThemeActivity;

import io.paperdb.Paper;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment settings;

    public SettingsClickListener(SettingsFragment settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // The flag written is the opposite of the cached field, then read back so the
                // field follows the store. Example: hideHistory true writes FALSE, unchecks the
                // switch and leaves the field false.
                if (this.settings.hideHistory) {
                    Paper.book().write("Hide_History", Boolean.FALSE);
                    this.settings.hideHistorySwitch.setChecked(false);
                    this.settings.hideHistory = Boolean.TRUE.equals(Paper.book().read("Hide_History"));
                    return;
                }
                Paper.book().write("Hide_History", Boolean.TRUE);
                this.settings.hideHistorySwitch.setChecked(true);
                this.settings.hideHistory = Boolean.TRUE.equals(Paper.book().read("Hide_History"));
                return;
            case 1:
                // The flag is set before the Intent, which carries isFrom = "main".
                MyApplication.purchaseFlag = Boolean.TRUE;
                Intent intent = new Intent(this.settings.h(), SelectLanguageActivity.class);
                intent.putExtra("isFrom", "main");
                this.settings.R(intent);
                return;
            case 2:
                this.settings.R(new Intent(this.settings.h(), ThemeActivity.class));
                return;
            case 3:
                Toast.makeText(this.settings.h(), "Coming Soon", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                PlaybackState.shareApp(this.settings.f());
                return;
            case 5:
                com.google.gson.internal.b_2.i(this.settings.h());
                return;
            // Covers action 6 and every other unmatched value.
            default:
                PlaybackState.rateApp(this.settings.h());
                return;
        }
    }
}
