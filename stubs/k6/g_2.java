// Stand-in for kotlin.jvm.internal.Intrinsics under its shrunk name, merged by the shrinker with a static
// application Context and Tasks.call(Executor, Callable).
package k6;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class g_2 {
    /** The application context, stored by MyApplication. */
    public static Context i;

    /** areEqual */
    public static boolean f(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** checkNotNull */
    public static void w(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** checkNotNullExpressionValue */
    public static void A(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** checkNotNullParameter */
    public static void B(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /** throwUninitializedPropertyAccessException */
    public static void X0(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /** Tasks.call: runs the callable on the executor. */
    public static void n(Callable<?> callable, Executor executor) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
