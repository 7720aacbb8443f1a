// Stand-in for Glide's ModelLoader, the type the loader factories (ServiceBridge) build.
package loader;

public interface DataLoader {
}
