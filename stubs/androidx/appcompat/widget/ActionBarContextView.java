// Stand-in for androidx.appcompat.widget.ActionBarContextView: the bar shown in action mode.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionBarContextView extends LinearLayout {
    public ActionBarContextView(Context context) {
        super(context);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
