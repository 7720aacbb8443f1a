/*
 * Holds the icon and title of an icon row in MultiViewAdapter; both are assigned after
 * construction.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import recycler.BaseViewHolder;

public final class IconViewHolder extends BaseViewHolder {
    public ImageView iconImage;
    public TextView titleText;



    public IconViewHolder(@NonNull View view) {
        super(view);
    }
}
