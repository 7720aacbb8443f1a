// Stand-in for com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton: a Button;
// collapsed it is a normal 56dp FAB around its 24dp icon.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fixed at 56dp here, whereas the library derives it from icon size and padding.
     */
    public int getCollapsedSize() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    public int getCollapsedPadding() {
        return (getCollapsedSize() - Math.round(24 * getResources().getDisplayMetrics().density)) / 2;
    }
}
