/*
 * Runs the app's main screen: a bottom navigation bar that switches four tab fragments inside one
 * container, a side drawer whose header holds the menu and promotion entries, a search toolbar,
 * and a native ad area. onCreate binds the views and stops with an exception if any drawer-header
 * view is missing. It then sets ad and pro-card visibility from what b_2.d returns for "purchase",
 * applies the stored language, can load a themed background through Glide, wires the click
 * listeners and shows tab 2. showTabWithAd either shows a tab at once or starts an ad load behind
 * a blocking dialog, using the static counters in UtilsFunctionKt. showFragment keeps one fragment
 * per tag and switches by hiding and showing them.
 */
package com.jalvotia.videodownloader.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.MyApplication;
import com.jalvotia.videodownloader.Utils.BackgroundTarget;
import com.jalvotia.videodownloader.Utils.PlaybackState;
import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;

import adbuilder.AdRequestBuilder;
import adloading.AdLoader;
import adrequest.AdRequestWrapper;
import keys.CacheKey;
import ui.media.AdPageTask;
import ui.media.AudiosTabFragment;
import ui.media.ConvertedMp3Fragment;
import ui.media.HistoryFragment;
import ui.media.MainTabFragment;
import ui.media.SearchFragment;
import signature.ResourceSignature;
import signature.StringKey;
import signature.VersionSignatures;
import app.ui.SearchTextWatcher;
import views.ViewLookup;

import io.paperdb.Paper;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so a single value is shared by every instance of this activity in the process.
     */
    public static AdLoader adManager;
    /**
     * Static and reassigned on each onCreate, so it points at the bar of the most recently created
     * MainActivity.
     */
    public static BottomNavigationView bottomNavigation;
    public ImageView searchButton, backButton, closeSearchButton;
    /**
     * Written by showTabWithAd with the requested tab before it picks a branch, including the
     * branch that waits on an ad load.
     */
    public int pendingTabIndex = 0;
    /**
     * showTabWithAd starts an ad load only while this is false and sets it to true before loading,
     * so repeated taps during one pending load do not start a second one.
     */
    public boolean adRequested = false;
    public LinearLayout drawerWrapper;
    /**
     * Reused while it is showing; if it is null or hidden, showTabWithAd builds a new one.
     */
    public Dialog loadingDialog;
    public FrameLayout nativeAdContainer;
    public ConstraintLayout searchToolbar;
    public AppCompatEditText searchEditText;
    public LottieAnimationView proAnimation;
    public DrawerLayout drawerLayout;
    public RelativeLayout titleBar;
    /**
     * Starts at 2 to match the tab that onCreate checks and shows first; showFragment updates it
     * on every switch.
     */
    public int selectedTabIndex = 2;
    public CardView proCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as AppCompatActivity requires, before any view or
        // window work.
        super.onCreate(savedInstanceState);
        UtilsFunctionKt.logScreenOnce(this, "MainActivity");
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // is inflated.
        UtilsFunctionKt.applyTheme(this);
        setContentView(R.layout.activity_main);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        ImageView drawerNavigationButton = findViewById(R.id.drawerNavigationBtn);
        drawerWrapper = findViewById(R.id.drawerwrapper);
        searchButton = findViewById(R.id.searchBtn);
        nativeAdContainer = findViewById(R.id.nativeAdView1);
        backButton = findViewById(R.id.backbtn);
        closeSearchButton = findViewById(R.id.closeSearch);
        searchToolbar = findViewById(R.id.searchtoolbar);
        searchEditText = findViewById(R.id.searchEditText);
        proAnimation = findViewById(R.id.proAnim);
        drawerLayout = findViewById(R.id.drawerLayout);
        titleBar = findViewById(R.id.titleBar);
        // Made visible first; the purchase and network checks below may hide it again.
        nativeAdContainer.setVisibility(View.VISIBLE);
        NavigationView navigationView = findViewById(R.id.drawerView);
        // All of the header lookups below search inside this first child view, so the drawer
        // header must already be inflated at this point.
        View headerView = navigationView.y.d.getChildAt(0);
        TextView aboutheading = (TextView) ViewLookup.findChild(headerView, R.id.aboutheading);
        TextView btntextprocard = (TextView) ViewLookup.findChild(headerView, R.id.btntextprocard);
        ImageView crossButton = (ImageView) ViewLookup.findChild(headerView, R.id.crossbtn);
        TextView crosstext = (TextView) ViewLookup.findChild(headerView, R.id.crosstext);
        CardView cvPromotional = (CardView) ViewLookup.findChild(headerView, R.id.cv_promotional);
        TextView detailprocard = (TextView) ViewLookup.findChild(headerView, R.id.detailprocard);
        ConstraintLayout exitwrapper = (ConstraintLayout) ViewLookup.findChild(headerView, R.id.exitwrapper);
        TextView generalheading = (TextView) ViewLookup.findChild(headerView, R.id.generalheading);
        ImageView gotoicon = (ImageView) ViewLookup.findChild(headerView, R.id.gotoicon);
        ImageView gotoicontheme = (ImageView) ViewLookup.findChild(headerView, R.id.gotoicontheme);
        Guideline guideline4 = (Guideline) ViewLookup.findChild(headerView, R.id.guideline4);
        Guideline guideline5 = (Guideline) ViewLookup.findChild(headerView, R.id.guideline5);
        Guideline guideline6 = (Guideline) ViewLookup.findChild(headerView, R.id.guideline6);
        Guideline guideline7 = (Guideline) ViewLookup.findChild(headerView, R.id.guideline7);
        TextView headingprocard = (TextView) ViewLookup.findChild(headerView, R.id.headingprocard);
        ImageView ic_manage_subs = (ImageView) ViewLookup.findChild(headerView, R.id.ic_manage_subs);
        ImageView iconexit = (ImageView) ViewLookup.findChild(headerView, R.id.iconexit);
        ImageView iconlang = (ImageView) ViewLookup.findChild(headerView, R.id.iconlang);
        ImageView iconprivacy = (ImageView) ViewLookup.findChild(headerView, R.id.iconprivacy);
        ImageView iconrate = (ImageView) ViewLookup.findChild(headerView, R.id.iconrate);
        ImageView iconremovead = (ImageView) ViewLookup.findChild(headerView, R.id.iconremovead);
        ImageView iconshare = (ImageView) ViewLookup.findChild(headerView, R.id.iconshare);
        ImageView icontheme = (ImageView) ViewLookup.findChild(headerView, R.id.icontheme);
        ImageView imageView = (ImageView) ViewLookup.findChild(headerView, R.id.imageView);
        ImageView inAppMain = (ImageView) ViewLookup.findChild(headerView, R.id.inApp_main);
        ImageView ivAllDocumentPromo = (ImageView) ViewLookup.findChild(headerView, R.id.iv_all_document_promo);
        ImageView ivGpsPromo = (ImageView) ViewLookup.findChild(headerView, R.id.iv_gps_promo);
        ImageView ivPhotoRecovery = (ImageView) ViewLookup.findChild(headerView, R.id.iv_photo_recovery);
        ConstraintLayout langwrapper = (ConstraintLayout) ViewLookup.findChild(headerView, R.id.langwrapper);
        ConstraintLayout manageSubscriptions = (ConstraintLayout) ViewLookup.findChild(headerView, R.id.manage_subscriptions);
        ConstraintLayout privacyadwrapper = (ConstraintLayout) ViewLookup.findChild(headerView, R.id.privacyadwrapper);
        CardView procard = (CardView) ViewLookup.findChild(headerView, R.id.procard);
        ConstraintLayout ratewrapper = (ConstraintLayout) ViewLookup.findChild(headerView, R.id.ratewrapper);
        ConstraintLayout removeadwrapper = (ConstraintLayout) ViewLookup.findChild(headerView, R.id.removeadwrapper);
        View seperator = ViewLookup.findChild(headerView, R.id.seperator);
        ConstraintLayout sharewrapper = (ConstraintLayout) ViewLookup.findChild(headerView, R.id.sharewrapper);
        CardView subscribbtn = (CardView) ViewLookup.findChild(headerView, R.id.subscribbtn);
        TextView textView3 = (TextView) ViewLookup.findChild(headerView, R.id.textView3);
        ConstraintLayout themewrapper = (ConstraintLayout) ViewLookup.findChild(headerView, R.id.themewrapper);
        TextView tvPromotionalContent = (TextView) ViewLookup.findChild(headerView, R.id.tv_promotional_content);

        // Every view of the drawer header is required; report the first one that is missing
        int missingId = 0;
        if (aboutheading == null) {
            missingId = R.id.aboutheading;
        } else if (btntextprocard == null) {
            missingId = R.id.btntextprocard;
        } else if (crossButton == null) {
            missingId = R.id.crossbtn;
        } else if (crosstext == null) {
            missingId = R.id.crosstext;
        } else if (cvPromotional == null) {
            missingId = R.id.cv_promotional;
        } else if (detailprocard == null) {
            missingId = R.id.detailprocard;
        } else if (exitwrapper == null) {
            missingId = R.id.exitwrapper;
        } else if (generalheading == null) {
            missingId = R.id.generalheading;
        } else if (gotoicon == null) {
            missingId = R.id.gotoicon;
        } else if (gotoicontheme == null) {
            missingId = R.id.gotoicontheme;
        } else if (guideline4 == null) {
            missingId = R.id.guideline4;
        } else if (guideline5 == null) {
            missingId = R.id.guideline5;
        } else if (guideline6 == null) {
            missingId = R.id.guideline6;
        } else if (guideline7 == null) {
            missingId = R.id.guideline7;
        } else if (headingprocard == null) {
            missingId = R.id.headingprocard;
        } else if (ic_manage_subs == null) {
            missingId = R.id.ic_manage_subs;
        } else if (iconexit == null) {
            missingId = R.id.iconexit;
        } else if (iconlang == null) {
            missingId = R.id.iconlang;
        } else if (iconprivacy == null) {
            missingId = R.id.iconprivacy;
        } else if (iconrate == null) {
            missingId = R.id.iconrate;
        } else if (iconremovead == null) {
            missingId = R.id.iconremovead;
        } else if (iconshare == null) {
            missingId = R.id.iconshare;
        } else if (icontheme == null) {
            missingId = R.id.icontheme;
        } else if (imageView == null) {
            missingId = R.id.imageView;
        } else if (inAppMain == null) {
            missingId = R.id.inApp_main;
        } else if (ivAllDocumentPromo == null) {
            missingId = R.id.iv_all_document_promo;
        } else if (ivGpsPromo == null) {
            missingId = R.id.iv_gps_promo;
        } else if (ivPhotoRecovery == null) {
            missingId = R.id.iv_photo_recovery;
        } else if (langwrapper == null) {
            missingId = R.id.langwrapper;
        } else if (manageSubscriptions == null) {
            missingId = R.id.manage_subscriptions;
        } else if (privacyadwrapper == null) {
            missingId = R.id.privacyadwrapper;
        } else if (procard == null) {
            missingId = R.id.procard;
        } else if (ratewrapper == null) {
            missingId = R.id.ratewrapper;
        } else if (removeadwrapper == null) {
            missingId = R.id.removeadwrapper;
        } else if (seperator == null) {
            missingId = R.id.seperator;
        } else if (sharewrapper == null) {
            missingId = R.id.sharewrapper;
        } else if (subscribbtn == null) {
            missingId = R.id.subscribbtn;
        } else if (textView3 == null) {
            missingId = R.id.textView3;
        } else if (themewrapper == null) {
            missingId = R.id.themewrapper;
        } else if (tvPromotionalContent == null) {
            missingId = R.id.tv_promotional_content;
        }
        // R.id values are never 0, so 0 works as the "nothing missing" marker. If crosstext were
        // absent, every earlier check would pass and the message would end with the full resource
        // name of R.id.crosstext.
        if (missingId != 0) {
            String resourceName = headerView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout headerLayout = (ConstraintLayout) headerView;
        // Kept in a field so the pro card's visibility can be changed outside onCreate.
        this.proCard = procard;
        // Every MainMenuClickListener here gets a distinct number from 0 to 14, and that number is
        // the only thing separating one instance from another.
        proAnimation.setOnClickListener(new MainMenuClickListener(this, 5));

        try {
            // When b_2.d returns false for "purchase", the pro card is shown, and the native ad is
            // requested only if the network is available; without a network the ad area is hidden.
            // When it returns true, both are hidden. An exception thrown inside is caught, so the
            // views keep whatever visibility they had at that moment.
            if (!(Boolean) com.google.gson.internal.b_2.d(this, "purchase", false)) {
                if (UtilsFunctionKt.isNetworkAvailable(MainActivity.this)) {
                    PlaybackState.loadNativeAd(this, new AdPageTask(this, 3));
                } else {
                    nativeAdContainer.setVisibility(View.GONE);
                }
                proCard.setVisibility(View.VISIBLE);
            } else {
                proCard.setVisibility(View.GONE);
                nativeAdContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


        getSharedPreferences("settings", MODE_PRIVATE);
        // Paper returns "en" when no language has been stored.
        String lang = Paper.book().read("selected_language", "en");
        Log.d("language check", "setLocale splash: " + lang);
        if ("".equals(lang)) {
            lang = "en";
        }

        // Sets both the JVM default locale and the base context's resource configuration, so
        // resource lookups made after this point use the chosen language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        // Only in the purchased state is a custom background applied: from the URI string stored
        // under "themeimg" if it is non-empty, otherwise from the drawable id under "themeimgint".
        if ((Boolean) com.google.gson.internal.b_2.d(this, "purchase", false)) {
            String imguri = (String) com.google.gson.internal.b_2.d(this, "themeimg", "");
            Log.e("TAG", "imguri: " + imguri);
            if (!imguri.isEmpty()) {

                Uri uri = Uri.parse(imguri);
                BackgroundTarget target = new BackgroundTarget(new MainBackgroundCallback(this));

                RequestManager requestManager = Glide.with(this);
                // The request is built directly on Glide's RequestManager and asks for a Drawable,
                // which is then loaded from the parsed URI.
                RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                requestBuilder = requestBuilder.load(uri);
                // Resource URIs are keyed by app version and night mode
                if ("android.resource".equals(uri.getScheme())) {
                    // Other URI schemes skip this block and use Glide's default cache key.
                    Context context = requestBuilder.context;
                    BaseRequestOptions themedOptions = (RequestBuilder) requestBuilder.theme(context.getTheme());
                    String packageName = context.getPackageName();
                    // The map is shared, so every request for the same package reuses one version
                    // key and one cache identity.
                    ConcurrentHashMap keysByPackage = VersionSignatures.keysByPackage;
                    CacheKey key = (CacheKey) keysByPackage.get(packageName);
                    if (key == null) {
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException exception) {
                            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), exception);
                        }
                        // If the package info cannot be read, a random UUID is used instead. It is
                        // stored in the map, so it stays the same for the rest of the process but
                        // differs on the next launch.
                        String versionCode = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                        key = new StringKey(versionCode);
                        // If another thread stored a key first, putIfAbsent returns that key and
                        // it is used, so every caller ends up with the same instance.
                        CacheKey existing = (CacheKey) keysByPackage.putIfAbsent(packageName, key);
                        if (existing != null) {
                            key = existing;
                        }
                    }
                    // Only the night bits of uiMode take part. Night mode gives UI_MODE_NIGHT_YES
                    // (0x20) and day mode gives UI_MODE_NIGHT_NO (0x10), so switching between them
                    // changes the signature and a resource image cached in the other mode is not
                    // reused.
                    requestBuilder = (RequestBuilder) themedOptions.signature(new ResourceSignature(context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK, key));
                }
                // The loaded drawable goes to the BackgroundTarget, whose callback is bound to
                // this activity.
                requestBuilder.into(target, requestBuilder);

            } else {
                int drawable = (int) com.google.gson.internal.b_2.d(this, "themeimgint", 0);
                // A stored 0 means no drawable was chosen, and the layout keeps its own
                // background.
                if (drawable != 0) {
                    drawerLayout.setBackgroundResource(drawable);
                }
            }
        }
        Window window = getWindow();
        // Window.setStatusBarColor only takes effect while the window draws the system bar
        // backgrounds, so this flag has to be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Set the status bar color
        window.setStatusBarColor(UtilsFunctionKt.getThemeAccentColor(MainActivity.this));
        Log.d("Splash check", "onCreate: reached MainActivity");
        crossButton.setOnClickListener(new MainMenuClickListener(this, 8));
        ratewrapper.setOnClickListener(new MainMenuClickListener(this, 9));
        sharewrapper.setOnClickListener(new MainMenuClickListener(this, 10));
        // The manage-subscriptions entry is shown and gets its listener only in the purchased
        // state; in the other state it keeps its layout default.
        if ((Boolean) com.google.gson.internal.b_2.d(this, "purchase", false)) {
            removeadwrapper.setVisibility(View.GONE);
            manageSubscriptions.setVisibility(View.VISIBLE);
            manageSubscriptions.setOnClickListener(new MainMenuClickListener(this, 11));
        }

        // This listener is attached in both states, but in the purchased state the entry is hidden
        // just below, so it cannot be tapped.
        removeadwrapper.setOnClickListener(new MainMenuClickListener(this, 12));
        if (!(Boolean) com.google.gson.internal.b_2.d(this, "purchase", false)) {
            subscribbtn.setVisibility(View.VISIBLE);
            removeadwrapper.setVisibility(View.VISIBLE);
            proAnimation.setVisibility(View.VISIBLE);
        } else {
            subscribbtn.setVisibility(View.GONE);
            removeadwrapper.setVisibility(View.GONE);
            proAnimation.setVisibility(View.GONE);
        }
        subscribbtn.setOnClickListener(new MainMenuClickListener(this, 13));
        privacyadwrapper.setOnClickListener(new MainMenuClickListener(this, 14));
        exitwrapper.setOnClickListener(new MainMenuClickListener(this, 0));
        langwrapper.setOnClickListener(new MainMenuClickListener(this, 1));
        themewrapper.setOnClickListener(new MainMenuClickListener(this, 2));
        // The three promotion images get their own listener type, numbered 0 to 2.
        ivAllDocumentPromo.setOnClickListener(new MainPromoClickListener(this, 0));
        ivGpsPromo.setOnClickListener(new MainPromoClickListener(this, 1));
        ivPhotoRecovery.setOnClickListener(new MainPromoClickListener(this, 2));
        ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.navigation_icon_color);
        Paper.init(this);
        // The color state list lets checked and unchecked items be tinted differently.
        bottomNavigation.setItemIconTintList(colorStateList);
        bottomNavigation.getMenu().getItem(2).setChecked(true);
        // The first tab is shown by calling showFragment directly, so the launch screen never goes
        // through showTabWithAd's ad logic and never changes skippedAdCount.
        showFragment(2, new MainTabFragment(), MainTabFragment.class.getSimpleName());
        bottomNavigation.setOnItemSelectedListener(new com.google.android.exoplayer2.y_2(this, 2));
        drawerWrapper.setOnClickListener(new MainMenuClickListener(this, 3));
        searchButton.setOnClickListener(new MainMenuClickListener(this, 4));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 3));
        backButton.setOnClickListener(new MainMenuClickListener(this, 6));
        closeSearchButton.setOnClickListener(new MainMenuClickListener(this, 7));
    }

    /**
     * Looks up the fragment by tag. The first time a tag is seen, the passed fragment is added to
     * mainFrame; later calls drop the new instance and show the one already added. For example, at
     * launch MainTabFragment is added; switching to tab 0 hides it and adds HistoryFragment;
     * returning to tab 2 hides History and shows the same MainTabFragment, so its state survives.
     */
    public final void showFragment(int tabIndex, Fragment fragment, String tag) {
        selectedTabIndex = tabIndex;
        FragmentManager fm = mFragments.getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fm);
        Fragment existingFragment = fm.findFragmentByTag(tag);
        // The primary navigation fragment set at the end of the previous call is the one on
        // screen, so it is the one hidden here.
        Fragment currentFragment = fm.mPrimaryNav;
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        if (existingFragment == null) {
            fragmentTransaction.doAddOp(R.id.mainFrame, fragment, tag, BackStackRecord.OP_ADD);
        } else {
            fragment = existingFragment;
            fragmentTransaction.show(fragment);
            // History shown again reloads what was played since (the refresher HistoryFragment registered).
            if (tabIndex == 0 && UtilsFunctionKt.primarySettingAlt != null) {
                UtilsFunctionKt.primarySettingAlt.invoke();
            }
        }
        // Recording the shown fragment as primary is what lets the next call find it and hide it.
        fragmentTransaction.setPrimaryNavigationFragment(fragment);
        fragmentTransaction.mReorderingAllowed = true;
        // commitInternal(false) is the plain commit: it is queued for the main thread and, like
        // commit(), fails if the activity has already saved its state. No back stack entry is
        // added, so tab switches alone never fill the back stack.
        fragmentTransaction.commitInternal(false);

        // When MyApplication.isInForeground is set, the next tab switch resets SearchFragment's
        // static input and result views, provided all four exist, and then clears the flag, so the
        // reset happens once each time the flag is set.
        if (MyApplication.isInForeground) {
            TextView searchEditText = SearchFragment.searchInput;
            if (searchEditText != null && SearchFragment.searchRecycler != null && SearchFragment.noResultsView != null && SearchFragment.searchHintView != null) {
                searchEditText.setText("");
                SearchFragment.searchRecycler.setVisibility(View.GONE);
                SearchFragment.noResultsView.setVisibility(View.GONE);
                SearchFragment.searchHintView.setVisibility(View.VISIBLE);
            }
            MyApplication.isInForeground = false;
        }
        // Switching to the search tag leaves MyApplication.adsLoaded as it was; any other switch
        // sets it true only for AudiosTabFragment. Going to HistoryFragment, for example, sets it
        // false.
        if (tag.equals(SearchFragment.class.getSimpleName())) {
        } else {
            MyApplication.adsLoaded = tag.equals(AudiosTabFragment.class.getSimpleName());
        }
    }

    /**
     * INVISIBLE keeps the search toolbar's layout space while the title bar is shown again.
     */
    public final void clearSearch() {
        searchEditText.setText("");
        searchToolbar.setVisibility(View.INVISIBLE);
        titleBar.setVisibility(View.VISIBLE);
    }

    public final void showTabWithAd(final MainActivity activity, final int tabIndex) {
        pendingTabIndex = tabIndex;
        // In the purchased state or with no network, the tab is shown at once and skippedAdCount
        // is left unchanged. A tabIndex outside 0 to 3 shows nothing.
        if ((Boolean) com.google.gson.internal.b_2.d(activity, "purchase", false) || !UtilsFunctionKt.isNetworkAvailable(activity)) {
            switch (tabIndex) {
                case 0:
                    showFragment(0, new HistoryFragment(), HistoryFragment.class.getSimpleName());
                    break;
                case 1:
                    showFragment(1, new AudiosTabFragment(), AudiosTabFragment.class.getSimpleName());
                    break;
                case 2:
                    showFragment(2, new MainTabFragment(), MainTabFragment.class.getSimpleName());
                    break;
                case 3:
                    showFragment(3, new ConvertedMp3Fragment(), ConvertedMp3Fragment.class.getSimpleName());
                    break;
            }
            return;
        } else if ((System.currentTimeMillis() - UtilsFunctionKt.lastShownTime >= UtilsFunctionKt.promptIntervalMs) && UtilsFunctionKt.skippedAdCount >= 2 || UtilsFunctionKt.skippedAdCount == -1) {
            // No fragment is shown in this branch and the counter is not touched; only
            // pendingTabIndex records which tab was asked for.
            if (!adRequested) {
                adRequested = true;
                final String adUnitId = MyApplication.bannerAdUnitId;
                AdRequestBuilder adManagerAdRequest = new AdRequestBuilder(22);
                AdRequestWrapper adRequest = new AdRequestWrapper(adManagerAdRequest);
                // The outcome of the load is handled by AdLoadListener, which receives this
                // activity.
                AdLoader.load(activity, adUnitId, adRequest, new AdLoadListener(this, 2));
            }
            // A new dialog is built only when none is showing, so repeated calls never stack
            // dialogs on top of each other.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new Dialog(this);
                loadingDialog.setContentView(R.layout.ad_loading_dialog);
                // Because it is not cancelable, neither the back key nor a tap outside closes this
                // full-screen white dialog.
                loadingDialog.setCancelable(false);
                Window window = loadingDialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.CENTER);
                    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                }
                loadingDialog.show();
            }
        } else {
            // Each tab switch that skips the ad adds one to skippedAdCount. Starting from 0, two
            // plain switches bring it to 2, and the next switch after promptIntervalMs has passed
            // goes to the ad branch.
            UtilsFunctionKt.skippedAdCount = UtilsFunctionKt.skippedAdCount + 1;
            // In this branch the tab is shown immediately after the counter is incremented.
            switch (tabIndex) {
                case 0:
                    showFragment(0, new HistoryFragment(), HistoryFragment.class.getSimpleName());
                    break;
                case 1:
                    showFragment(1, new AudiosTabFragment(), AudiosTabFragment.class.getSimpleName());
                    break;
                case 2:
                    showFragment(2, new MainTabFragment(), MainTabFragment.class.getSimpleName());
                    break;
                case 3:
                    showFragment(3, new ConvertedMp3Fragment(), ConvertedMp3Fragment.class.getSimpleName());
                    break;
            }
        }

        // Logged after both the ad branch and the skip branch; the purchased or offline branch
        // returns before reaching it.
        Log.d("interstitial checker", "interstitialloader2ndCase: reached");
    }

    @Override
    public final void onBackPressed() {
        // The back stack is filled only by transactions added to it, and showFragment never adds
        // one. With an empty stack, back opens the exit dialog instead of leaving the activity.
        if (mFragments.getSupportFragmentManager().mBackStack != null && mFragments.getSupportFragmentManager().mBackStack.size() > 0) {
            FragmentManager fm = mFragments.getSupportFragmentManager();
            FragmentManager.PopBackStackState stackState = new FragmentManager.PopBackStackState(fm, -1, 0);
            // The pop is queued rather than run at once, so the stack has not changed yet when the
            // lines below execute.
            fm.enqueueAction(stackState, false);
            // Only when this static flag is set is the converted MP3 list queried again and the
            // adapter told that its data changed.
            if (Mp3ConvertedListActivity.isDebug) {
                Log.d("refresh", "refreshAdapter: Run");
                Mp3ConvertedListActivity.mp3List.clear();
                Mp3ConvertedListActivity.mp3List = Mp3ConvertedListActivity.queryMp3Files(this);
                Mp3ConvertedListActivity.adapter.notifyDataSetChanged();
            }
        } else {
            UtilsFunctionKt.showExitDialog(this);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // primarySetting is static and outlives the activity; setting it to null here drops
        // whatever it referenced once the activity is destroyed.
        UtilsFunctionKt.primarySetting = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the post, so each time it is set produces one delayed task,
        // run 1000 ms later on the main thread's Handler.
        if (UtilsFunctionKt.ratingPrompted) {
            UtilsFunctionKt.ratingPrompted = false;
            new Handler().postDelayed(new com.google.android.gms.internal.consent_sdk.g_2(this, 12), 1000);
        }
        // Here the ad area is only ever hidden, either in the purchased state or when the network
        // is down; nothing in onResume makes it visible again.
        if (!(Boolean) com.google.gson.internal.b_2.d(this, "purchase", false)) {
            if (!UtilsFunctionKt.isNetworkAvailable(MainActivity.this)) {
                nativeAdContainer.setVisibility(View.GONE);
            }
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }
}
