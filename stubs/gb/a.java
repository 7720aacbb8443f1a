// Stand-in for kotlin.jvm.functions.Function0 under its shrunk name: the real Kotlin type.
package gb;

public interface a extends kotlin.jvm.functions.Function0<Object> {
}
