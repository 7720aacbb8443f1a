// Stand-in for kotlin.jvm.functions.Function2 under its shrunk name: the real Kotlin type.
package gb;

public interface c_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
