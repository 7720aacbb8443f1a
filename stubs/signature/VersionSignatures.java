// Stand-in for Glide's ApplicationVersionSignature: the version key of each package, made once.
package signature;

import java.util.concurrent.ConcurrentHashMap;

import keys.CacheKey;

public final class VersionSignatures {
    /**
     * Nothing here fills this map, whereas Glide's ApplicationVersionSignature.obtain does.
     */
    public static final ConcurrentHashMap<String, CacheKey> keysByPackage = new ConcurrentHashMap<>();

    private VersionSignatures() {
    }
}
