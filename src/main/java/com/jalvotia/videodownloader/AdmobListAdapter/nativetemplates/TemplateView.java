/*
 * Inflates a native-ad layout into this FrameLayout and fills its headline, secondary line, body,
 * call-to-action and icon views from an ad, registering each view with the NativeAdView. The
 * constructor reads the layout resource from the view's styled attributes, defaulting to the
 * medium template, and inflates it as children of this view. When the view itself is inflated from
 * XML, onFinishInflate runs after the constructor, so its lookups find those children. setNativeAd
 * writes to the looked-up fields, so it must run after onFinishInflate.
 */
package com.jalvotia.videodownloader.AdmobListAdapter.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.sl;
import com.jalvotia.video.player.music.player.hd.videos.R;

import attrs.TemplateViewAttrs;

import styles.TemplateStyle;

import app.widget.c_2;

public class TemplateView extends FrameLayout {

    /**
     * Set once in the constructor; getTemplateTypeName compares it against the two known template
     * layouts.
     */
    public final int layoutResId;
    public NativeAdView nativeAdView;
    public TextView primaryView;
    public TextView advertiserView;
    public TextView secondaryView;
    public Button ctaView;
    public ImageView imageView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the TEMPLATE_VIEW attribute array selects the layout, and getResourceId
        // returns the medium template id when the attribute is not given.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, TemplateViewAttrs.TEMPLATE_VIEW, 0, 0);

        try {
            layoutResId = attributes.getResourceId(0, R.layout.gnt_custom_medium_template_view);
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws; the id is
            // already copied into the field.
            attributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the template's children directly under this
        // FrameLayout.
        inflater.inflate(layoutResId, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public String getTemplateTypeName() {
        if (layoutResId == R.layout.gnt_custom_medium_template_view) {
            return "medium_template";
        } else if (layoutResId == R.layout.gnt_small_template_view) {
            return "small_template";
        }
        // A custom layout id other than the two templates yields an empty string.
        return "";
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // An id missing from the chosen layout leaves its field null; setNativeAd checks for null
        // only on secondaryView.
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        advertiserView = findViewById(R.id.ad_advertiser);
        secondaryView = findViewById(R.id.body);
        ctaView = findViewById(R.id.cta);
        imageView = findViewById(R.id.icon);

    }

    public void setNativeAd(c_2 nativeAd) {

        String store;
        try {
            // A RemoteException from this call leaves store null instead of aborting the bind.
            store = ((sl) nativeAd).a.C();
        } catch (RemoteException e) {
            oq.e("", e);
            store = null;
        }
        String advertiser = nativeAd.b();
        String headline = nativeAd.e();
        String body = nativeAd.c();
        String cta = nativeAd.d();
        ng adInterface = ((sl) nativeAd).a;
        Double starRating;
        try {
            double rating = adInterface.zze();
            // A rating of -1 is mapped to null, so only a real value can hide the advertiser line
            // below.
            starRating = rating == -1d ? null : rating;
        } catch (RemoteException e) {
            oq.e("", e);
            starRating = null;
        }
        rl icon = ((sl) nativeAd).c;

        Log.d("add string checker", "setNativeAd: add string checker" + "\n" + store + "\n" + advertiser + "\n" + headline + "\n" + body + "\n" + cta + "\n" + starRating + "\n" + icon);

        this.nativeAdView.setCallToActionView(this.ctaView);
        this.nativeAdView.setHeadlineView(this.primaryView);
        this.advertiserView.setVisibility(VISIBLE);
        String secondaryText;

        String storeName;
        try {
            storeName = adInterface.C();
        } catch (RemoteException e) {
            oq.e("", e);
            storeName = null;
        }

        // Store text wins only when the advertiser is empty; for example, a non-empty store with
        // an empty advertiser shows the store and registers the view as the store view. Otherwise
        // a non-empty advertiser is shown as the advertiser view, and with neither the text is
        // empty and the view gets no role.
        if (!TextUtils.isEmpty(storeName) && TextUtils.isEmpty(nativeAd.b())) {
            secondaryText = store;
            this.nativeAdView.setStoreView(this.advertiserView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            secondaryText = advertiser;
            this.nativeAdView.setAdvertiserView(this.advertiserView);
        } else {
            secondaryText = "";
        }

        this.primaryView.setText(headline);
        this.ctaView.setText(cta);

        // Hide the advertiser text when the ad has a positive star rating.
        if (starRating != null && starRating > 0) {
            this.advertiserView.setVisibility(GONE);
        } else {
            // Reached for a null, zero or negative rating; for example, when zze returned -1 the
            // secondary text is shown.
            this.advertiserView.setText(secondaryText);
            this.advertiserView.setVisibility(VISIBLE);
        }

        // With no icon the image view is hidden so it takes no space; otherwise it shows the
        // drawable held in icon.b.
        if (icon != null) {
            this.imageView.setVisibility(VISIBLE);
            this.imageView.setImageDrawable(icon.b);
        } else {
            this.imageView.setVisibility(GONE);
        }

        // Layouts without a body view skip the body text and its registration.
        if (this.secondaryView != null) {
            this.secondaryView.setText(body);
            this.nativeAdView.setBodyView(this.secondaryView);
        }

        // Called last, after every asset view is filled and registered, so the NativeAdView binds
        // to the final view set.
        this.nativeAdView.setNativeAd(nativeAd);
    }

    public void setStyles(TemplateStyle styles) {
        throw null;
    }
}
