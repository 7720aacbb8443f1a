// Stand-in for the native templates' styleable. The template layout is given with android:layout,
// so no custom attribute is needed.
package attrs;

public final class TemplateViewAttrs {

    public static final int[] TEMPLATE_VIEW = {android.R.attr.layout};
}
