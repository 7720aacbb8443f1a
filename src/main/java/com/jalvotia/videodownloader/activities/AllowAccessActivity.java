package com.jalvotia.videodownloader.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import base.AllowAccessClickListener;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.exp.BaseActivity;
import permissions.PermissionRequester;
import resources.ColorResources;

/**
 * Gate screen: write-settings access first, then the media permissions, then WelcomeActivity.
 * Passing records "Allow" = "OK" in the "AllowAccess" preferences.
 */
public class AllowAccessActivity extends BaseActivity {

    public Button allowButton;
    @SuppressLint("WrongConstant")
    public final void checkAccess() {
        Toast.makeText(getApplicationContext(), "Allow write settings for swipe controls", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // With no handler for the write-settings screen, it is skipped and the media permissions
        // are checked at once.
        boolean hasSettingsScreen = intent.resolveActivity(getPackageManager()) != null;
        if (!hasSettingsScreen) {
            Toast.makeText(this, "Service not available.", Toast.LENGTH_SHORT).show();
        }
        // Write-settings comes first. Its result arrives in onActivityResult, which runs this
        // whole check again.
        if (!Settings.System.canWrite(this) && hasSettingsScreen) {
            startActivityForResult(intent, 111);
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("AllowAccess", MODE_PRIVATE);
            // From API 33 storage access is split into per-media permissions, and notifications
            // need their own grant. Older versions use external storage read/write instead.
            if (Build.VERSION.SDK_INT >= 33) {
                // A result of 0 counts as granted. All three must pass, or everything is requested
                // again.
                if (ColorResources.checkPermission(getApplicationContext(), "android.permission.READ_MEDIA_AUDIO") == 0
                        && ColorResources.checkPermission(getApplicationContext(), "android.permission.READ_MEDIA_VIDEO") == 0
                        && ColorResources.checkPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("Allow", "OK");
                    edit.apply();
                    Log.d("Splash check", "onCreate: reached if allow_btn");
                    startActivity(new Intent(this, WelcomeActivity.class));
                    // Finishing removes this screen, so the user cannot come back to it.
                    finish();
                } else {
                    requestStoragePermissions();
                }
            } else if (ColorResources.checkPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && ColorResources.checkPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putString("Allow", "OK");
                edit2.apply();
                Log.d("Splash check", "onCreate: reached else if 2nd");
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
            } else {
                requestStoragePermissions();
            }
        }
    }
    /**
     * Requests the same set that checkAccess tests, under request code 1. The answer arrives in
     * onRequestPermissionsResult.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionRequester.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS"}, 1);
        } else {
            PermissionRequester.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkAccess();
    }

    /**
     * Left empty so the back key cannot leave this screen before access is granted.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        UtilsFunctionKt.applyTheme(this);

        UtilsFunctionKt.logScreenOnce(this, "AllowAccess");

        setContentView(R.layout.activity_allow_access);
        Window window = getWindow();
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, setStatusBarColor
        // has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(UtilsFunctionKt.getThemeAccentColor(this));
        allowButton = findViewById(R.id.allow_access);
        allowButton.setOnClickListener(new AllowAccessClickListener(this, 14));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= 33) {
            if (ColorResources.checkPermission(getApplicationContext(), "android.permission.READ_MEDIA_AUDIO") == 0 && ColorResources.checkPermission(getApplicationContext(), "android.permission.READ_MEDIA_VIDEO") == 0 && ColorResources.checkPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                allowButton.setText("Start");
            }
        } else if (ColorResources.checkPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && ColorResources.checkPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            allowButton.setText("Start");
        }
    }
}
