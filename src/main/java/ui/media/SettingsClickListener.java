package ui.media;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.activities.SelectLanguageActivity;
import com.jalvotia.videodownloader.activities.ThemeActivity;

import io.paperdb.Book;
import io.paperdb.Paper;

/**
 * Action codes: 0 toggles hide history, 1 opens language, 2 opens theme, 3 shows a toast, 4
 * shares, 5 calls b_2.i, and anything else rates the app.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment settings;

    public SettingsClickListener(SettingsFragment settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment settings;
        SettingsFragment settings2;
        switch (this.action) {
            case 0:
                // The toggle is based on the cached field, not on the switch. After writing, the
                // stored value is read back so the field matches storage.
                if (this.settings.hideHistory) {
                    Book history = Paper.book();
                    Boolean bool = Boolean.FALSE;
                    history.write("Hide_History", bool);
                    // The switch is set from the new value rather than relying on its own toggle.
                    this.settings.hideHistorySwitch.setChecked(false);
                    SwitchMaterial switchMaterial = this.settings.hideHistorySwitch;
                    switchMaterial.setChecked(false);
                    this.settings.hideHistory = Boolean.TRUE.equals(Paper.book().read("Hide_History"));
                    return;
                }
                Book history2 = Paper.book();
                Boolean bool2 = Boolean.TRUE;
                history2.write("Hide_History", bool2);
                this.settings.hideHistorySwitch.setChecked(true);
                SwitchMaterial switchMaterial2 = this.settings.hideHistorySwitch;
                switchMaterial2.setChecked(true);
                this.settings.hideHistory = bool2.equals(Paper.book().read("Hide_History"));
                return;
            case 1:
                // purchaseFlag is set before the language screen opens, which receives
                // isFrom="main".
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
                settings2 = this.settings;
                PlaybackState.shareApp(settings2.f());
                return;
            case 5:
                settings = this.settings;
                com.google.gson.internal.b_2.i(settings.h());
                return;
            default:
                settings = this.settings;
                PlaybackState.rateApp(settings.h());
                return;
        }
    }
}
