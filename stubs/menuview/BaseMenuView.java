// Stand-in for com.google.android.material.navigation.NavigationBarItemView: one item of a bottom
// navigation bar, built from the item layout its subclass names, showing the item's icon (tinted by its
// checked state) and title.
package menuview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseMenuView extends FrameLayout implements Checkable {
    private ImageView icon;
    private TextView label;
    private ColorStateList iconTint;
    private boolean checked;

    public BaseMenuView(Context context) {
        this(context, null);
    }

    public BaseMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
        // Takes the first ImageView and TextView found depth first, where the material item view
        // looks its icon and labels up by id.
        icon = first(this, ImageView.class);
        label = first(this, TextView.class);
        if (icon == null) {
            icon = new ImageView(context);
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
        if (label == null) {
            label = new TextView(context);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        }
        if (icon.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) icon.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(getItemDefaultMarginResId());
        }
        setClickable(true);
    }

    public abstract int getItemDefaultMarginResId();

    public abstract int getItemLayoutResId();

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void initialize(MenuItem item) {
        setId(item.getItemId());
        icon.setImageDrawable(item.getIcon());
        label.setText(item.getTitle());
        setChecked(item.isChecked());
    }

    public void setIconTintList(ColorStateList tint) {
        iconTint = tint;
        refreshTint();
    }

    private void refreshTint() {
        if (iconTint != null) {
            int[] state = checked ? new int[]{android.R.attr.state_checked, android.R.attr.state_selected} : new int[0];
            // Collapses the tint list to one color: checked looks up the set {state_checked,
            // state_selected} and unchecked the empty set, each falling back to the list's default
            // color. The material item view hands the whole list to the icon drawable, so pressed
            // and other states show there but not here.
            icon.setImageTintList(ColorStateList.valueOf(iconTint.getColorForState(state, iconTint.getDefaultColor())));
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshTint();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
