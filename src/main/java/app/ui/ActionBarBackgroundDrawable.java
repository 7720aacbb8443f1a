/*
 * Paints an action bar background by handing each drawing call to drawables held in an
 * ActionBarContainer, so the container's fields decide what appears. The drawable keeps no state
 * beyond that one reference.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer actionBarContainer;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer;
        // With w set, only v is drawn, and nothing at all when v is null; g and p are skipped.
        if (this.actionBarContainer.w) {
            actionBarContainer = this.actionBarContainer;
            if (actionBarContainer.v != null) {
                actionBarContainer.v.draw(canvas);
                return;
            }
            return;
        }
        // Otherwise g is drawn first and p over it, but p only when x is also true.
        if (this.actionBarContainer.g != null) {
            this.actionBarContainer.g.draw(canvas);
        }
        if (this.actionBarContainer.p != null) {
            actionBarContainer = this.actionBarContainer;
            if (actionBarContainer.x) {
                actionBarContainer.p.draw(canvas);
            }
        }
    }

    @Override
    public final void getOutline(Outline outline) {
        // The outline follows the same w test but never consults p, so it comes from v or g only
        // and is left untouched when that drawable is null.
        if (this.actionBarContainer.w) {
            if (this.actionBarContainer.v != null) {
                this.actionBarContainer.v.getOutline(outline);
            }
        } else if (this.actionBarContainer.g != null) {
            this.actionBarContainer.g.getOutline(outline);
        }
    }

    /**
     * Alpha and color filter calls are ignored here; the delegated drawables keep their own
     * settings.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return 0;
    }
}
