// Stand-in for com.google.android.material.textfield.MaterialAutoCompleteTextView: an auto-complete field
// with its list popup (helper); updateSelection puts a picked item's text in the field.
package dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import app.ui.ListPopupHelper;

public class DropdownTextView extends AutoCompleteTextView {
    public final ListPopupHelper helper;

    public DropdownTextView(Context context) {
        this(context, null);
    }

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new ListPopupHelper(context);
    }

    public static void updateSelection(DropdownTextView view, Object item) {
        view.setText(view.convertSelectionToString(item), false);
    }
}
