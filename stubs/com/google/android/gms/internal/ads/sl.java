// Stand-in for the Mobile Ads native ad implementation: a plain placeholder ad.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import ads.AdCallback;
import app.widget.c_2;

public final class sl extends c_2 {

    public final ng a;
    public final rl c;
    /** The AdListener told of clicks on the ad's views. */
    public final AdCallback listener;

    /** A placeholder ad: fixed texts, no store or rating, and a solid square icon. */
    public sl(Context context, AdCallback listener) {
        this.a = new ng("", -1d);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(0xFF3F51B5);
        icon.setSize(size, size);
        this.c = new rl(icon);
        this.listener = listener;
    }

    @Override
    public String b() {
        // These texts are fixed, where a Mobile Ads native ad returns the texts its server sent.
        return "Advertiser";
    }

    @Override
    public String c() {
        return "Placeholder ad: no ad network is connected.";
    }

    @Override
    public String d() {
        return "Open";
    }

    @Override
    public String e() {
        return "Sample ad";
    }
}
