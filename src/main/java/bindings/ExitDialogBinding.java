/*
 * Every field is typed Object and starts null, so readers must cast each view and can rely on a
 * field only after showExitDialog has set it.
 */
package bindings;

/**
 * Holds the views of the exit dialog (layout dialog_exit); showExitDialog fills every field after
 * looking each view up.
 */
public final class ExitDialogBinding {
    public Object root;
    public Object cancelBtn;
    public Object cardView;
    public Object exitAnim;
    public Object exitBtn;
    public Object layout;
    public Object msg;
    public Object nativeAdView;
    public Object nativeLl;
    public Object rateBtn;
    public Object stars;
    public Object title;
}
