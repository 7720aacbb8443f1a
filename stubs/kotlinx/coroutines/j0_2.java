// Stand-in for kotlinx.coroutines.Dispatchers under its shrunk name: b is the real IO dispatcher.
package kotlinx.coroutines;

public final class j0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
