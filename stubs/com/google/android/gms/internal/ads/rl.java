// Stand-in for the Mobile Ads native ad image.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class rl {

    public final Drawable b;

    public rl(Drawable drawable) {
        this.b = drawable;
    }
}
