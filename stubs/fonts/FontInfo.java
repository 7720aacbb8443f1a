// Stand-in for a library's font style entry as ServiceBridge reads it: size and enabled.
package fonts;

public class FontInfo {
    public int size;
    public boolean enabled;
}
