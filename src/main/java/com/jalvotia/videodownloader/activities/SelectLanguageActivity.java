/*
 * Builds the language screen and populates the list. The layout is inflated into the dp binding,
 * and the RecyclerView is filled with five LangModel entries, with the stored language marked as
 * selected. The banner frame shows a native ad only when no purchase is recorded and the network
 * is available; otherwise it is hidden. The back arrow appears only when the launching Intent has
 * isFrom set to "main", and tapping it just finishes the activity.
 */
package com.jalvotia.videodownloader.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.ye;
import com.google.gson.internal.b_2;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.LangModel;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.AdEventListener;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import com.jalvotia.videodownloader.exp.BaseActivity;

import app.adapters.MultiViewAdapter;
import ui.media.AdPageTask;
import callbacks.ConsentInfoCallback;
import requests.AdRequestBuilder;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Language picker with five fixed languages. The tick button saves the chosen language and moves
 * on: to the main screen when opened from inside the app, else onward from onboarding.
 */
public class SelectLanguageActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled by setLanguages in the same order as flagResIds and handed to the adapter as is.
     */
    public final ArrayList languages = new ArrayList<>();
    public SharedPreferences prefs;
    public ArrayList flagResIds;
    public MultiViewAdapter adapter;
    public dp binding;
    /**
     * Both fields are overwritten in setLanguages with the stored language, or "en" when none is
     * stored.
     */
    public String defaultLanguage = "en";
    public String currentLanguage = "null";

    @Override
    public final void onBackPressed() {
        if (MyApplication.purchaseFlag) {
            super.onBackPressed();


        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsFunctionKt.logScreenOnce(this, "Language");

        UtilsFunctionKt.applyTheme(this);

        // Must come before setContentView and before setLanguages, since both read views from the
        // binding.
        binding = inflateBinding();
        setContentView((LinearLayout) binding.c);

        // binding.v and binding.c hold the same root LinearLayout, so the background image lands
        // on the whole screen.
        UtilsFunctionKt.setBackgroundImage(this, (LinearLayout) binding.v);


        prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // The ad loads only when b_2.d returns false for "purchase" (false is the default passed)
        // and a network is available.
        if (!(boolean) b_2.d(this, "purchase", false) && UtilsFunctionKt.isNetworkAvailable(this)) {
            ((FrameLayout) binding.f).setVisibility(View.VISIBLE);
            AdPageTask adPageTask = new AdPageTask(SelectLanguageActivity.this, 4);
            Log.e("add counter", "nativeloader: " + PlaybackState.adCounter);
            n6.b_2 adLoaderBuilder = new n6.b_2(this, MyApplication.nativeAdUnitId);
            adLoaderBuilder.b(new com.google.android.exoplayer2.z_2(29));
            adLoaderBuilder.c(new AdEventListener(adPageTask, this, 0));
            try {
                // A RemoteException here is only logged, and the ad request below still runs.
                adLoaderBuilder.b.z0(new ye(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e) {
                oq.h("Failed to specify native ad options", e);
            }
            n6.c_2 adLoader = adLoaderBuilder.a();
            adLoader.a(new n6.d_2(new AdRequestBuilder(22)));

        } else {
            ((FrameLayout) binding.f).setVisibility(View.GONE);

        }

        // The back arrow stays hidden for a null Intent, a missing isFrom extra or any value other
        // than "main".
        if (getIntent() != null) {
            if (getIntent().getStringExtra("isFrom") != null) {

                if (getIntent().getStringExtra("isFrom").equals("main")) {
                    ((ImageView) binding.d).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) binding.d).setVisibility(View.GONE);
                }
            } else {
                ((ImageView) binding.d).setVisibility(View.GONE);
            }

        } else {
            ((ImageView) binding.d).setVisibility(View.GONE);

        }
        ((ImageView) binding.d).setOnClickListener(v -> finish());

        {
            Window window = this.getWindow();
            // setStatusBarColor only takes effect while the window draws system bar backgrounds,
            // so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(UtilsFunctionKt.getThemeAccentColor(this));
        }

        // Runs after the binding exists because it attaches the adapter to binding.p.
        setLanguages();
        // The tick saves and applies the chosen language, then moves on (LanguageClickListener).
        ((CardView) binding.x).setOnClickListener(new LanguageClickListener(this, 1));


    }

    // Inflates the layout and binds its views, failing if a required view is missing
    private dp inflateBinding() {
        // Inflated with no parent and not attached; setContentView attaches the root later.
        View root = getLayoutInflater().inflate(R.layout.activity_select_language, null, false);
        // Always holds the id being checked at that moment, so the exception names the first view
        // whose check returned null.
        int missingId = R.id.back_btn;
        ImageView backBtn = (ImageView) l7.a.g(root, R.id.back_btn);
        if (backBtn != null) {
            missingId = R.id.banner;
            FrameLayout banner = (FrameLayout) l7.a.g(root, R.id.banner);
            if (banner != null) {
                missingId = R.id.premium;
                ImageView premium = (ImageView) l7.a.g(root, R.id.premium);
                if (premium != null) {
                    missingId = R.id.recyc;
                    RecyclerView recyc = (RecyclerView) l7.a.g(root, R.id.recyc);
                    if (recyc != null) {
                        // The root view itself becomes both binding.c and binding.v.
                        LinearLayout rootLayout = (LinearLayout) root;
                        missingId = R.id.textView9;
                        TextView textView9 = (TextView) l7.a.g(root, R.id.textView9);
                        if (textView9 != null) {
                            missingId = R.id.tick_btn;
                            CardView tickBtn = (CardView) l7.a.g(root, R.id.tick_btn);
                            if (tickBtn != null) {
                                missingId = R.id.top_bar;
                                ConstraintLayout topBar = (ConstraintLayout) l7.a.g(root, R.id.top_bar);
                                if (topBar != null) {
                                    missingId = R.id.view;
                                    View divider = l7.a.g(root, R.id.view);
                                    if (divider != null) {
                                        dp viewBinding = new dp();
                                        viewBinding.c = rootLayout;
                                        viewBinding.d = backBtn;
                                        viewBinding.f = banner;
                                        viewBinding.g = premium;
                                        viewBinding.p = recyc;
                                        viewBinding.v = rootLayout;
                                        viewBinding.w = textView9;
                                        viewBinding.x = tickBtn;
                                        viewBinding.y = topBar;
                                        viewBinding.z = divider;
                                        return viewBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every check passes up to tick_btn and that one returns null, missingId
        // is R.id.tick_btn and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    private void setLanguages() {


        // Index order matters: entry i of the languages list takes flagResIds.get(i), so 0 is
        // English and 4 is Russian.
        flagResIds = new ArrayList<>();
        flagResIds.add(R.drawable.usaflag);  // Flag for English
        flagResIds.add(R.drawable.franceflag);   // Flag for French
        flagResIds.add(R.drawable.spainflag);  // Flag for Spanish
        flagResIds.add(R.drawable.germanyflag);  // Flag for German
        flagResIds.add(R.drawable.russiaflag);   // Flag for Russian

        // Reads "selected_language" from the default Paper book and falls back to "en" when
        // nothing is stored.
        currentLanguage = Paper.book().read("selected_language", "en");
        // Keeps the stored language as it was when the screen opened, before the user picks
        // anything.
        defaultLanguage = currentLanguage;
        // Only the entry whose code equals the stored value is marked selected; stored "fr" marks
        // French alone. A stored code outside these five marks none.
        languages.add(new LangModel("English", (Integer) flagResIds.get(0), "en", Objects.equals(currentLanguage, "en")));
        languages.add(new LangModel("French", (Integer) flagResIds.get(1), "fr", Objects.equals(currentLanguage, "fr")));
        languages.add(new LangModel("Spanish", (Integer) flagResIds.get(2), ("es"), Objects.equals(currentLanguage, "es")));
        languages.add(new LangModel("German", (Integer) flagResIds.get(3), ("de"), Objects.equals(currentLanguage, "de")));
        languages.add(new LangModel("Russian", (Integer) flagResIds.get(4), ("ru"), Objects.equals(currentLanguage, "ru")));

        ConsentInfoCallback consentInfoCallback = new ConsentInfoCallback(this, 10);

        // The adapter gets the list itself plus this activity and the ConsentInfoCallback.
        adapter = new MultiViewAdapter(languages, this, consentInfoCallback);

        ((RecyclerView) binding.p).setHasFixedSize(false);
        ((RecyclerView) binding.p).setLayoutManager(new GridLayoutManager(this, 1));
        ((RecyclerView) binding.p).setAdapter(adapter);
    }


}
