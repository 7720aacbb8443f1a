// Stand-in for Glide's UriLoader: loads content URIs through its fetcher factory.
package loader;

public class UriModelLoader implements DataLoader {
    public final TimeFormatter factory;

    public UriModelLoader(TimeFormatter factory) {
        this.factory = factory;
    }
}
