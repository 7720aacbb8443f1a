package com.jalvotia.videodownloader.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.internal.consent_sdk.c_2;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import base.ActivityBase;
import io.paperdb.Paper;
import views.ViewLookup;

import java.util.Locale;

/**
 * Both the continue button and the close icon lead to MainActivity, through the splash ad when one
 * is loaded.
 */
public final class WelcomeActivity extends ActivityBase {
  public static final int defaultCode;
  public c_2 binding;

  static {
    defaultCode = 0;
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    getSharedPreferences("settings", Context.MODE_PRIVATE);
    String languageCode = Paper.book().read("selected_language", "en");
    Log.d("language check", "setLocale splash: " + languageCode);
    Locale locale = new Locale(!"".equals(languageCode) ? languageCode : "en");
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
  }

  @Override
  public void onBackPressed() {
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    WelcomeActivity welcomeActivity = this;
    super.onCreate(savedInstanceState);
    UtilsFunctionKt.logScreenOnce(welcomeActivity, "Welcome");
    UtilsFunctionKt.applyTheme(welcomeActivity);

    View rootView = getLayoutInflater().inflate(R.layout.activity_welcome,
            null, false);

    int resourceId = R.id.close;
    ImageView imageView = (ImageView) ViewLookup.findChild(rootView, resourceId);
    if (imageView != null) {
      resourceId = R.id.continueBtn;
      Button button = (Button) ViewLookup.findChild(rootView, resourceId);
      if (button != null) {
        resourceId = R.id.guideline15;
        Guideline guideline = (Guideline) ViewLookup.findChild(rootView, resourceId);
        if (guideline != null) {
          resourceId = R.id.guideline16;
          Guideline guideline2 = (Guideline) ViewLookup.findChild(rootView, resourceId);
          if (guideline2 != null) {
            resourceId = R.id.guideline3;
            Guideline guideline3 = (Guideline) ViewLookup.findChild(rootView, resourceId);
            if (guideline3 != null) {
              resourceId = R.id.guideline9;
              Guideline guideline4 = (Guideline) ViewLookup.findChild(rootView, resourceId);
              if (guideline4 != null) {
                resourceId = R.id.image_light;
                ImageView imageView2 = (ImageView) ViewLookup.findChild(rootView, resourceId);
                if (imageView2 != null) {
                  resourceId = R.id.imageView4;
                  ImageView imageView3 = (ImageView) ViewLookup.findChild(rootView, resourceId);
                  if (imageView3 != null) {
                    resourceId = R.id.imageView5;
                    ImageView imageView4 = (ImageView) ViewLookup.findChild(rootView, resourceId);
                    if (imageView4 != null) {
                      // The inflated root must be a ConstraintLayout; it fills both a and k below.
                      ConstraintLayout constraintLayout = (ConstraintLayout) (rootView);
                      resourceId = R.id.textView7;
                      TextView textView = (TextView) ViewLookup.findChild(rootView, resourceId);
                      if (textView != null) {
                        resourceId = R.id.textView8;
                        TextView textView2 = (TextView) ViewLookup.findChild(rootView, resourceId);
                        if (textView2 != null) {
                          // b is the close icon and c the continue button; both are read back
                          // below.
                          c_2 binding = new c_2(0);
                          binding.a = constraintLayout;
                          binding.b = imageView;
                          binding.c = button;
                          binding.d = guideline;
                          binding.e = guideline2;
                          binding.f = guideline3;
                          binding.g = guideline4;
                          binding.h = imageView2;
                          binding.i = imageView3;
                          binding.j = imageView4;
                          binding.k = constraintLayout;
                          binding.l = textView;
                          binding.m = textView2;
                          welcomeActivity.binding = binding;
                          setContentView(constraintLayout);
                          UtilsFunctionKt.dialogShown = false;
                          Window window = welcomeActivity.getWindow();
                          // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
                          // setStatusBarColor needs to take effect.
                          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                          window.setStatusBarColor(UtilsFunctionKt.getThemeAccentColor(welcomeActivity));
                          // App-open ads stay off here; only the continue button turns them back
                          // on.
                          MyApplication.appOpenAdsEnabled = false;
                          // The flag is read, then cleared for later launches. Both logs print the
                          // value read before clearing.
                          boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);
                          Log.d("Check:", "before: " + isFirstRun);
                          getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
                          Log.d("Check:", "after: " + isFirstRun);
                          ((Button) binding.c).setOnClickListener(new WelcomeClickListener(welcomeActivity, 0));
                          ((ImageView) binding.b).setOnClickListener(new WelcomeClickListener(welcomeActivity, 1));
                          return;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
