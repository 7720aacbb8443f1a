/*
 * Holds the views of one language row. MultiViewAdapter assigns them after construction and
 * switches checkIcon, the card stroke and both backgrounds to show whether the row is selected.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import recycler.BaseViewHolder;

public final class LanguageViewHolder extends BaseViewHolder {
    public TextView languageName;
    public ImageView flagImage;
    public ImageView checkIcon;
    public MaterialCardView cardView;
    public ConstraintLayout itemWrapper;



    public LanguageViewHolder(@NonNull View view) {
        super(view);
    }
}
