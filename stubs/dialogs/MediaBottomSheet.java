package dialogs;

import android.content.Context;

import sheets.BottomSheetDialog;

/* Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog under another of its names. */
public class MediaBottomSheet extends BottomSheetDialog {
    public MediaBottomSheet(Context context, int theme) {
        super(context, theme);
    }
}
