/*
 * Routes a click either to dismissing an action mode or to reporting a menu item selection to a
 * window callback. Which of the two happens is fixed by the constructor that built the listener.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionBarContextView;

import actionmode.ActionModeDismisser;

public final class ActionModeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ActionModeClickListener(ActionBarContextView ctx, ActionModeDismisser dismisser) {
        kind = 0;
        this.owner = ctx;
        this.data = dismisser;
    }

    public ActionModeClickListener(ActionModeCallbackHolder holder) {
        kind = 1;
        this.owner = holder;
        // The menu item is built once here, so every click delivers the same instance.
        this.data = new menu.SimpleMenuItem(holder.contextView.getContext(), holder.menu);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ActionModeDismisser) data).dismiss();
                return;
            default:
                final ActionModeCallbackHolder holder = (ActionModeCallbackHolder) owner;
                Window.Callback callback = holder.callback;
                // Nothing is reported unless the holder has a callback and dispatchEnabled is true
                // at click time.
                if (callback != null && holder.dispatchEnabled) {
                    callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (menu.SimpleMenuItem) data);
                }
                return;
        }

    }



}
