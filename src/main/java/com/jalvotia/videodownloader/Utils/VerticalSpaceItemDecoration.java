/*
 * Item decoration that gives every RecyclerView item equal top and bottom spacing of 4sp,
 * converted to pixels and rounded up.
 */
package com.jalvotia.videodownloader.Utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseItemDecoration;
import recycler.RecyclerState;

public final class VerticalSpaceItemDecoration extends BaseItemDecoration {

    public final Context context;

    public VerticalSpaceItemDecoration(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        float value = 4;

        // For example, a display with a scaled density of 2.625 gives 10.5, so both offsets become
        // 11 pixels.
        double ceil = Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics()));

        outRect.top = outRect.bottom = (int) ceil;
    }
}
