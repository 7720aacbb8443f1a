/*
 * Holds the purchase screen's views in public final fields fixed by the constructor. Getters name
 * each view by its role, so callers need not know that radioButton1 is the yearly radio or that
 * tvRunTimePrice is the price line. A getter returns the same view object on every call.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The purchase screen's views (R.layout.activity_in_app). The click handler reads the plan cards,
 * their radios, the continue label and the price line under their own names.
 */
public final class ActivityInAppBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout btnInAppContinue;
    public final ImageView crossImage;
    public final ConstraintLayout monthlyLayout;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final TextView termConditionInappBtn;
    /**
     * getContinueButton returns this label, not the btnInAppContinue layout.
     */
    public final TextView tvInAppContinue;
    /**
     * m0_2 writes the subscription price followed by productSku into this view.
     */
    public final TextView tvRunTimePrice;
    public final ConstraintLayout yearlyLayout;

    /**
     * Three ConstraintLayout and three TextView parameters share types, so swapping two of them
     * still compiles and the getters then return the wrong view; keep every call in this order.
     */
    public ActivityInAppBinding(ConstraintLayout root, ConstraintLayout btnInAppContinue, ImageView crossImage,
                                ConstraintLayout monthlyLayout, RadioButton radioButton1, RadioButton radioButton2,
                                TextView termConditionInappBtn, TextView tvInAppContinue, TextView tvRunTimePrice,
                                ConstraintLayout yearlyLayout) {
        this.root = root;
        this.btnInAppContinue = btnInAppContinue;
        this.crossImage = crossImage;
        this.monthlyLayout = monthlyLayout;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.termConditionInappBtn = termConditionInappBtn;
        this.tvInAppContinue = tvInAppContinue;
        this.tvRunTimePrice = tvRunTimePrice;
        this.yearlyLayout = yearlyLayout;
    }

    public TextView getContinueButton() {
        return tvInAppContinue;
    }

    /** The price line under the plans. */
    public TextView getPromoText() {
        return tvRunTimePrice;
    }

    public ConstraintLayout getYearlyCard() {
        return yearlyLayout;
    }

    public ConstraintLayout getMonthlyCard() {
        return monthlyLayout;
    }

    /** radioButton1 sits in the yearly card. */
    public RadioButton getYearlyRadio() {
        return radioButton1;
    }

    public RadioButton getMonthlyRadio() {
        return radioButton2;
    }
}
