// Stand-in for androidx.appcompat.widget.ListPopupWindow as MaterialAutoCompleteTextView uses it: a popup
// window showing a list.
package app.ui;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopupHelper {
    public final PopupWindow popup;
    public final ListView listView;

    public ListPopupHelper(Context context) {
        popup = new PopupWindow(context);
        // The list is made at once here, while ListPopupWindow builds its list view only when it
        // is shown.
        listView = new ListView(context);
        popup.setContentView(listView);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
