// Stand-in name for Objenesis' ObjectInstantiator: the same type as mb.a.
package instantiator;

public interface Instantiator extends mb.a {
}
