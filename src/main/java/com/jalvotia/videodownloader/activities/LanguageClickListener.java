package com.jalvotia.videodownloader.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.videodownloader.exp.ExperimentTools;

import io.paperdb.Paper;

import java.util.Locale;
import java.util.Objects;

/**
 * Type 0 is the back action; any other type applies the selected language and moves on.
 */
public final class LanguageClickListener implements View.OnClickListener {
    // Selects which action this listener runs.
    public final int type;
    public final SelectLanguageActivity languageActivity;

    public LanguageClickListener(SelectLanguageActivity selectLanguageActivity, int type) {
        this.type = type;
        this.languageActivity = selectLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectLanguageActivity selectLanguageActivity = this.languageActivity;
        switch (type) {
            case 0:
                // When opened from main, back only closes this screen; from elsewhere the whole
                // affinity is finished. Without an isFrom extra, nothing happens.
                if (selectLanguageActivity.getIntent() != null && selectLanguageActivity.getIntent().getStringExtra("isFrom") != null) {
                    if (selectLanguageActivity.getIntent().getStringExtra("isFrom").equals("main")) {
                        selectLanguageActivity.finish();
                    } else {
                        selectLanguageActivity.finishAffinity();
                    }
                }
                return;
            default: {
                String language = selectLanguageActivity.defaultLanguage;
                Log.d("language tag", "onClick: " + language);
                // With no selected language, only a toast is shown and nothing is saved.
                if (!Objects.equals(language, null)) {
                    Log.d("locale", "onClick: if locale");
                    Locale locale = new Locale(language);
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    selectLanguageActivity.getBaseContext().getResources().updateConfiguration(configuration, selectLanguageActivity.getBaseContext().getResources().getDisplayMetrics());
                    SharedPreferences sharedPreferences = selectLanguageActivity.getSharedPreferences("settings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The old value is read before the new one is written, so the unchanged check
                    // below compares the old and new languages.
                    String savedLanguage = sharedPreferences.getString("My_Language", "");
                    edit.putString("My_Language", language);
                    Paper.book().write("selected_language", language);
                    edit.apply();
                    int sdkInt = Build.VERSION.SDK_INT;
                    Class nextActivity = AllowAccessActivity.class;
                    // On API 33 and above, media audio, media video and notification permissions
                    // are all needed; below that, read and write storage. Only when all are
                    // granted does the flow go to WelcomeActivity instead of AllowAccessActivity.
                    boolean permissionsGranted = sdkInt >= 33
                            ? b0.h_2.a(selectLanguageActivity.getApplicationContext(), "android.permission.READ_MEDIA_AUDIO") == 0
                            && b0.h_2.a(selectLanguageActivity.getApplicationContext(), "android.permission.READ_MEDIA_VIDEO") == 0
                            && b0.h_2.a(selectLanguageActivity.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0
                            : b0.h_2.a(selectLanguageActivity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0
                            && b0.h_2.a(selectLanguageActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                    if (permissionsGranted) {
                        nextActivity = WelcomeActivity.class;
                    }
                    com.google.gson.internal.b_2.f(selectLanguageActivity);
                    Boolean defaultValue = Boolean.FALSE;
                    boolean isInAppPurchased = (Boolean) com.google.gson.internal.b_2.d(selectLanguageActivity, "purchase", defaultValue);
                    // Unchanged means the language matches the saved one and this is not the first
                    // run. In that case the screen just closes.
                    boolean languageUnchanged = savedLanguage.equals(language) && !selectLanguageActivity.prefs.getBoolean("isFirstRun", true);
                    NavigationCallback navigationCallback = new NavigationCallback(selectLanguageActivity, 3);
                    Log.i("ExperimentTools",
                            "navigateFromLanguageToOnwards: experimental Value at request time are \n sequencer = ONE \n sequencerCount = "
                            + ExperimentTools.sequencerCount + " \n inAppShowTimeCounter = "
                            + ExperimentTools.getInAppShownCount());
                    if (languageUnchanged) {
                        selectLanguageActivity.finish();
                    } else {
                        selectLanguageActivity.finishOnNavigate = true;
                        // showAd is true only when nothing has been purchased.
                        navigationCallback.invoke(!isInAppPurchased, nextActivity);
                    }
                    // isFirstRun is cleared only after it has been read above.
                    SharedPreferences.Editor firstRunEditor = selectLanguageActivity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit();
                    firstRunEditor.putBoolean("isFirstRun", false);
                    firstRunEditor.apply();
                    com.google.gson.internal.b_2.j(selectLanguageActivity, "showPrivacy", defaultValue);
                } else {
                    Toast.makeText(selectLanguageActivity, "Select the language first", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
