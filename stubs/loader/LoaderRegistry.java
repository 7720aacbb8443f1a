// Stand-in for Glide's MultiModelLoaderFactory, handed to a ModelLoaderFactory.
package loader;

public interface LoaderRegistry {
}
