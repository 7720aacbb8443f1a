// Stand-in for the native templates' NativeTemplateStyle.
package styles;

/**
 * Empty, while the real NativeTemplateStyle carries colors and typefaces set through its Builder.
 */
public final class TemplateStyle {
}
