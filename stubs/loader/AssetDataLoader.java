// Stand-in for Glide's AssetUriLoader: loads file:///android_asset URIs through its fetcher factory.
package loader;

import android.content.res.AssetManager;

public class AssetDataLoader implements DataLoader {
    public final AssetManager assetManager;
    public final AssetFetcherSource factory;

    public AssetDataLoader(AssetManager assetManager, AssetFetcherSource factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
