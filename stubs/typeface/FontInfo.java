// Stand-in for a library's font style entry as ServiceBridge reads it: size and enabled. (Not in a package
// named fonts: a fonts/ folder on the class path hides Robolectric's own fonts.)
package typeface;

public class FontInfo {
    public int size;
    public boolean enabled;
}
