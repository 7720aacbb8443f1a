package app.widget;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Abstract RelativeLayout base whose constructor passes a null Context to the superclass.
 */
public abstract class BaseRelativeLayout extends RelativeLayout {

    protected BaseRelativeLayout() {
        super((Context)null);
    }
}
