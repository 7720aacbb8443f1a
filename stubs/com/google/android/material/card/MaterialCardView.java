// Stand-in for com.google.android.material.card.MaterialCardView: a CardView with a stroke round its
// edge, drawn in the theme's accent colour.
package com.google.android.material.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.cardview.widget.CardView;

/**
 * Stroke colour always comes from the theme's colorAccent and width starts at zero;
 * app:strokeColor and app:strokeWidth are not read, unlike MaterialCardView.
 */
public class MaterialCardView extends CardView {
    private final Paint stroke = new Paint();

    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        stroke.setColor(accent.data);
        stroke.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(int width) {
        stroke.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float width = stroke.getStrokeWidth();
        if (width > 0) {
            canvas.drawRect(width / 2, width / 2, getWidth() - width / 2, getHeight() - width / 2, stroke);
        }
    }
}
