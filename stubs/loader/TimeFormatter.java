// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (named so by the renaming).
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface TimeFormatter {
    e_2 createDataFetcher(Uri uri);
}
