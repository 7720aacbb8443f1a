/*
 * Static helpers shared by the screens, holding no state. d and j read and write one key of the
 * private "prefs" file, with the type taken from the value. openStorePage and i start outside
 * views, one with a fallback and one with a silent miss. e closes the keyboard, f asks the consent
 * SDK whether ads may load, and g binds a native ad to its layout.
 */
package com.google.gson.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.sl;
import com.google.android.ump.UserMessagingPlatform;
import com.jalvotia.video.player.music.player.hd.videos.R;

import app.widget.c_2;

/**
 * The app's helpers: typed settings in the "prefs" file, rate, privacy policy, keyboard, consent
 * and native ad binding.
 */
public final class b_2 {

    public static final String PRIVACY_POLICY_URL = "https://privacy.example/";

    /**
     * Every read and write uses this one file name in private mode, so d and j always see the same
     * store.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** Reads key with the type of the default (Boolean, Integer, Long, Float or String). */
    public static Object d(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, reads a String. A key stored under another type then
        // makes SharedPreferences throw ClassCastException.
        return prefs.getString(key, (String) defaultValue);
    }

    /** Writes value under key with its own type. */
    public static void j(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types other than the four fall back to their toString text, so reading them back
            // needs a String default in d. A null value is stored as a null string, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but the new value is visible to d at once.
        editor.apply();
    }

    /** Opens the app's store page to rate it. */
    public static void a(Activity activity) {
        openStorePage(activity);
    }

    /** Opens the app's store page in the store app, or else in a browser. */
    public static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start the
        // store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same intent is reused with a web link when no app handles the market scheme. If
            // nothing handles that either, the second exception reaches the caller.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    /** Hides the soft keyboard of the window that holds token. */
    public static void e(Activity activity, IBinder token) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /** Whether ads may be requested under the user's consent. */
    public static boolean f(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }

    /** Opens the privacy policy in a browser. */
    public static void i(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // With no browser installed, the tap does nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Puts the ad's texts and icon into the views of adView and attaches the ad to it. */
    public static void g(c_2 nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.primary);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        TextView body = adView.findViewById(R.id.body);
        Button cta = adView.findViewById(R.id.cta);
        ImageView icon = adView.findViewById(R.id.icon);
        // headline, advertiser and cta are used without a null check, so the layout must hold
        // those three ids. body and icon are optional.
        headline.setText(nativeAd.e());
        adView.setHeadlineView(headline);
        advertiser.setText(nativeAd.b());
        adView.setAdvertiserView(advertiser);
        if (body != null) {
            body.setText(nativeAd.c());
            adView.setBodyView(body);
        }
        cta.setText(nativeAd.d());
        adView.setCallToActionView(cta);
        if (icon != null) {
            // Only an sl ad whose c is non-null gives a drawable (its b). Every other ad collapses
            // the icon view with GONE.
            if (nativeAd instanceof sl && ((sl) nativeAd).c != null) {
                icon.setImageDrawable(((sl) nativeAd).c.b);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        // setNativeAd comes last, after every asset view is registered.
        adView.setNativeAd(nativeAd);
    }
}
