// Stand-in for the Mobile Ads NativeAdView: a frame that holds the ad's asset views; a tap on the
// call-to-action view counts as an ad click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.sl;

import app.widget.c_2;

public final class NativeAdView extends FrameLayout {

    public View callToActionView;
    public View headlineView;
    public View storeView;
    public View advertiserView;
    public View bodyView;
    public c_2 nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setNativeAd(c_2 ad) {
        nativeAd = ad;
        // Only a call-to-action view set before this call gets a listener, and a tap only
        // notifies; the Mobile Ads view also opens the ad's destination.
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> {
                if (ad instanceof sl && ((sl) ad).listener != null) {
                    ((sl) ad).listener.onAdClicked();
                }
            });
        }
    }
}
