// Stand-in for androidx.appcompat.widget.ActionBarContainer: its backgrounds and flags (g background,
// p stacked background, v split background, w split, x stacked) read by its background drawable.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    public Drawable g;
    public Drawable p;
    public Drawable v;
    public boolean w;
    public boolean x;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
