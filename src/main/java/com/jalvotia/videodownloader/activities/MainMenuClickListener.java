package com.jalvotia.videodownloader.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import ui.media.SearchFragment;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * The type chosen by the caller picks one menu or toolbar action, and unknown values run the
 * default branch. Types 6 and 7 run identical code, as do 12 and 13.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    // Selects which menu action this listener runs.
    public final int type;
    public final MainActivity mainActivity;

    public MainMenuClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                mainActivity.drawerLayout.d(false);
                UtilsFunctionKt.showExitDialog(mainActivity);
                return;
            case 1: {
                mainActivity.drawerLayout.c(false);
                // purchaseFlag is set before leaving. After a language is picked,
                // NavigationCallback sees it, goes straight to MainActivity and resets it.
                MyApplication.purchaseFlag = Boolean.TRUE;
                Intent intent = new Intent(mainActivity, SelectLanguageActivity.class);
                intent.putExtra("isFrom", "main");
                // Results come back under request codes 2000 (language) and 3000 (theme), so the
                // two must stay distinct.
                mainActivity.startActivityForResult(intent, 2000);
                return;
            }
            case 2: {
                mainActivity.drawerLayout.c(false);
                Intent intent = new Intent(mainActivity, ThemeActivity.class);
                intent.putExtra("isFrom", "main");
                mainActivity.startActivityForResult(intent, 3000);
                return;
            }
            case 3: {
                DrawerLayout drawerLayout = mainActivity.drawerLayout;
                // 8388611 is Gravity.START. If no start drawer exists, this throws instead of
                // doing nothing.
                View drawerView = drawerLayout.e(Gravity.START);
                if (drawerView == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity "
                            + DrawerLayout.j(Gravity.START));
                }
                drawerLayout.p(drawerView);
                return;
            }
            case 4:
                // Shows the search bar and hides the title; 4 is View.INVISIBLE, so the title
                // keeps its space.
                mainActivity.searchToolbar.setVisibility(View.VISIBLE);
                mainActivity.titleBar.setVisibility(View.INVISIBLE);
                mainActivity.searchEditText.requestFocus();
                ((InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mainActivity.searchEditText, InputMethodManager.SHOW_IMPLICIT);
                b0.h_2.b(mainActivity, R.color.navigation_icon_color);
                // The title list is loaded before the fragment is created, and the cast expects an
                // ArrayList under AllVideoTitles.
                SearchFragment.allItems = (ArrayList) Paper.book().read("AllVideoTitles");
                mainActivity.showFragment(4, new SearchFragment(), SearchFragment.class.getSimpleName());
                return;
            case 5:
                MyApplication.purchaseFlag = Boolean.TRUE;
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), InAppScreen.class).putExtra("isfrommain", true));
                return;
            case 6: {
                // Closing search clears the query before restoring the title bar. showSetting may
                // be unset, hence the null check.
                mainActivity.searchEditText.setText("");
                mainActivity.searchToolbar.setVisibility(View.INVISIBLE);
                mainActivity.titleBar.setVisibility(View.VISIBLE);
                gb.a showSetting = UtilsFunctionKt.primarySetting;
                if (showSetting != null) {
                    showSetting.invoke();
                }
                return;
            }
            case 7: {
                mainActivity.searchEditText.setText("");
                mainActivity.searchToolbar.setVisibility(View.INVISIBLE);
                mainActivity.titleBar.setVisibility(View.VISIBLE);
                gb.a showSetting = UtilsFunctionKt.primarySetting;
                if (showSetting != null) {
                    showSetting.invoke();
                }
                return;
            }
            case 8:
                mainActivity.drawerLayout.c(true);
                return;
            case 9:
                mainActivity.drawerLayout.c(true);
                PlaybackState.rateApp(mainActivity.getApplicationContext());
                com.google.gson.internal.b_2.a(mainActivity);
                return;
            case 10:
                PlaybackState.shareApp(mainActivity);
                mainActivity.drawerLayout.d(false);
                return;
            case 11: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                mainActivity.startActivity(intent);
                return;
            }
            case 12:
                // Purchase state is read with a false default, so an unset value counts as not
                // purchased and opens the purchase screen.
                if (!(Boolean) com.google.gson.internal.b_2.d(mainActivity, "purchase", Boolean.FALSE)) {
                    MyApplication.purchaseFlag = Boolean.TRUE;
                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), InAppScreen.class)
                            .putExtra("isfrommain", true));
                } else {
                    Toast.makeText(mainActivity, "Already purchased", Toast.LENGTH_SHORT).show();
                }
                mainActivity.drawerLayout.d(false);
                return;
            case 13:
                if (!(Boolean) com.google.gson.internal.b_2.d(mainActivity, "purchase", Boolean.FALSE)) {
                    MyApplication.purchaseFlag = Boolean.TRUE;
                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), InAppScreen.class)
                            .putExtra("isfrommain", true));
                } else {
                    Toast.makeText(mainActivity, "Already purchased", Toast.LENGTH_SHORT).show();
                }
                mainActivity.drawerLayout.d(false);
                return;
            default:
                com.google.gson.internal.b_2.i(mainActivity.getApplicationContext());
                mainActivity.drawerLayout.d(false);
                return;
        }
    }
}
