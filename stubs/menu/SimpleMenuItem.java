// Stand-in for androidx.appcompat.view.menu.ActionMenuItem: the toolbar's home item with a title.
package menu;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

public class SimpleMenuItem extends ActionMenuItem {
    public SimpleMenuItem(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
