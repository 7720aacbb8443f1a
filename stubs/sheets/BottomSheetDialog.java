/* Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog: its content sits at the bottom of the screen, full width; a tap outside cancels it. */
package sheets;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import ui.BaseDialog;

/**
 * Unlike Material's BottomSheetDialog, it cannot be dragged down to dismiss and has no collapsed
 * state.
 */
public class BottomSheetDialog extends BaseDialog {
    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
