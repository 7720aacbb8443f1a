// Stand-in for kotlin.jvm.internal.Intrinsics under another renamed name: checkNotNull.
package app.util;

public class Checks extends k6.g_2 {
    public static void checkNotNull(Object value) {
        w(value);
    }
}
