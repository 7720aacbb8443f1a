/*
 * Builds the settings screen: onViewCreated loads the stored Hide_History flag into hideHistory
 * and the switch, then gives every row a SettingsClickListener whose number selects its action.
 * The listener toggles the flag from the cached field, so the field must be loaded before any tap.
 */
package ui.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalvotia.video.player.music.player.hd.videos.R;

import io.paperdb.Paper;

public class SettingsFragment extends Fragment {


    public boolean hideHistory;
    public SwitchMaterial hideHistorySwitch;
    public LinearLayout languageButton;
    public LinearLayout inAppButton;
    public LinearLayout rateUsButton;
    public LinearLayout privacyButton;
    public LinearLayout shareButton;
    public LinearLayout themeButton;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
    }


    @Override
    public final void onViewCreated(View view) {

        hideHistorySwitch = view.findViewById(R.id.hideHistoryBtn);
        languageButton = view.findViewById(R.id.languageBtn);
        inAppButton = view.findViewById(R.id.inAppBtn);
        rateUsButton = view.findViewById(R.id.rateUsBtn);
        privacyButton = view.findViewById(R.id.privacyPolicyBtn);
        shareButton = view.findViewById(R.id.shareAppBtn);
        themeButton = view.findViewById(R.id.themebtn);


        // Boolean.TRUE.equals treats an absent stored value as false.
        hideHistory = Boolean.TRUE.equals(Paper.book().read("Hide_History"));
        hideHistorySwitch.setChecked(hideHistory);
        // Numbers must match the switch in SettingsClickListener: 0 history, 1 language, 2 theme,
        // 3 in-app, 4 share, 5 privacy, 6 rate.
        hideHistorySwitch.setOnClickListener(new SettingsClickListener(this, 0));
        languageButton.setOnClickListener(new SettingsClickListener(this,1));
        themeButton.setOnClickListener(new SettingsClickListener(this,2));
        inAppButton.setOnClickListener(new SettingsClickListener(this,3));
        shareButton.setOnClickListener(new SettingsClickListener(this,4));
        privacyButton.setOnClickListener(new SettingsClickListener(this,5));
        rateUsButton.setOnClickListener(new SettingsClickListener(this,6));
    }

}
