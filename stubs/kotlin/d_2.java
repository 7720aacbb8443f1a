// Stand-in for kotlin.LazyKt under its shrunk name: b = lazy(initializer), the real Kotlin lazy.
package kotlin;

import kotlin.jvm.functions.Function0;

public final class d_2 {
    public static <T> c_2<T> b(Function0<? extends T> initializer) {
        return new c_2<>(LazyKt.lazy(initializer));
    }
}
