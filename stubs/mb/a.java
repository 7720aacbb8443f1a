// Stand-in name for Objenesis' ObjectInstantiator (the real one, from the objenesis package): newInstance().
package mb;

import org.objenesis.instantiator.ObjectInstantiator;

public interface a extends ObjectInstantiator<Object> {
}
