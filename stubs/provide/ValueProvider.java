// Stand-in for a datatransport dagger Provider.
package provide;

public interface ValueProvider {

    Object get();
}
