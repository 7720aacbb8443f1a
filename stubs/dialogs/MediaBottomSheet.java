/* Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog under another of its names. */
package dialogs;

import android.content.Context;

import sheets.BottomSheetDialog;

public class MediaBottomSheet extends BottomSheetDialog {
    public MediaBottomSheet(Context context, int theme) {
        super(context, theme);
    }
}
