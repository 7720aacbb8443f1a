// Stand-in for kotlin.Lazy under its shrunk name: a thin wrapper of the real Kotlin Lazy.
package kotlin;

public final class c_2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public c_2(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
