// Stand-in for Glide's ModelLoaderFactory.
package loader;

public interface DataLoaderFactory {
    DataLoader createFactory(LoaderRegistry registry);
}
