// Stand-in for com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener under its
// shrunk name.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.g2_2;

import views.ViewPadding;

public interface b0_2 {
    g2_2 a(View view, g2_2 insets, ViewPadding initialPadding);
}
