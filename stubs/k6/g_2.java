// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under its shrunk name, merged by the shrinker with a
// static application Context and Tasks.call(Executor, Callable). (The app's other Intrinsics calls name the
// real kotlin.jvm.internal.Intrinsics.)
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

    /** Tasks.call: runs the callable on the executor. */
    public static void n(Callable<?> callable, Executor executor) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                // A failure is thrown on the executor's thread, where Tasks.call returns a task
                // and fails that task instead.
                throw new RuntimeException(e);
            }
        });
    }
}
