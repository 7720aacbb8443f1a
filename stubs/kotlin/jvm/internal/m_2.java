// Stand-in for kotlin.jvm.internal.Intrinsics under another shrunk name; the one class is k6.g_2.
package kotlin.jvm.internal;

public class m_2 extends k6.g_2 {
    /** checkNotNull(value, message) */
    public static void c(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Boxes an int (kotlin.coroutines.jvm.internal.Boxing.boxInt, merged here). */
    public static Integer h(int value) {
        return value;
    }
}
