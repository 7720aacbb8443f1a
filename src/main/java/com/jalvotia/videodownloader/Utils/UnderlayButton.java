/*
 * One button drawn under a swiped row: color and action are fixed, while rect and position are set
 * on each draw.
 */
package com.jalvotia.videodownloader.Utils;

import android.graphics.RectF;

public final class UnderlayButton {
    public final int color;
    public final ButtonAction action;
    public RectF rect;
    public int position;

    public UnderlayButton(int color, com.google.gson.internal.e_2 action) {
        this.color = color;
        this.action = action;
    }
}
