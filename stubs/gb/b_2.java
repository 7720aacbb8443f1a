// Stand-in for kotlin.jvm.functions.Function1 under its shrunk name: the real Kotlin type.
package gb;

public interface b_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
