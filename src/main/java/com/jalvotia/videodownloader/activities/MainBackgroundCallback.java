/*
 * Takes a Drawable through a Kotlin one-argument function, keeps it in the shared
 * UtilsFunctionKt.backgroundDrawable, and sets it as the drawer layout's background when it is
 * non-null. A null drawable still clears the shared field but leaves the current background
 * unchanged.
 */
package com.jalvotia.videodownloader.activities;

import android.graphics.drawable.Drawable;

import com.jalvotia.videodownloader.Utils.UtilsFunctionKt;
import kotlin.jvm.functions.Function1;

public final class MainBackgroundCallback implements Function1<Object, Object> {
    public final MainActivity mainActivity;

    public MainBackgroundCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Drawable drawable = (Drawable) obj;
        UtilsFunctionKt.backgroundDrawable = null;
        UtilsFunctionKt.backgroundDrawable = drawable;
        if (drawable != null) {
            this.mainActivity.drawerLayout.setBackground(drawable);
        }
        return null;
    }
}
