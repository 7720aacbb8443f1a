// Stand-in for com.google.android.material.internal.NavigationMenuPresenter: d = the header layout.
package com.google.android.material.internal;

import android.widget.LinearLayout;

public class NavigationMenuPresenter {
    public LinearLayout d;
}
