// Stand-in for com.google.android.material.internal.ViewUtils.RelativePadding.
package views;

/**
 * Unlike Material's RelativePadding, has no constructors; fields start at zero.
 */
public class ViewPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
