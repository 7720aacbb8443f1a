/* Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog under its shrunk name. */
package a8;

import android.content.Context;

import dialogs.MediaBottomSheet;

public class f_2 extends MediaBottomSheet {
    public f_2(Context context, int theme) {
        super(context, theme);
    }
}
