// Stand-in for Lottie's LottieDrawable: no animation engine; it draws a plain placeholder (a disc
// that grows with the progress of its animator d, Lottie's LottieValueAnimator).
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class LottieDrawable extends Drawable {
    public final ValueAnimator d = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width = -1;
    private int height = -1;

    public LottieDrawable() {
        paint.setColor(0xFF1A78F2);
        d.setDuration(1000);
        d.setInterpolator(new LinearInterpolator());
        d.addUpdateListener(animation -> invalidateSelf());
    }

    /** The size and length of a composition. */
    void setComposition(int width, int height, long durationMs) {
        this.width = width;
        this.height = height;
        d.setDuration(durationMs);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f * (0.5f + 0.5f * (Float) d.getAnimatedValue());
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // This returns the JSON width as it is, and getIntrinsicHeight does the same with the
        // height; Lottie scales the composition's size by the screen density, so its intrinsic
        // size is larger on dense screens.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
