// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper's parts that its home button uses: the
// toolbar view, its title, the window callback and whether the menu is prepared.
package app.ui;

import android.view.View;
import android.view.Window;

public class ActionModeCallbackHolder {
    public View contextView;
    public CharSequence menu;
    public Window.Callback callback;
    public boolean dispatchEnabled;
}
