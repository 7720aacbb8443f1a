// Stand-in for Glide's AndroidResourceSignature: a resource load keyed by night mode and app version.
package signature;

import keys.CacheKey;

public final class ResourceSignature implements CacheKey {
    private final int nightMode;
    private final CacheKey applicationVersion;

    public ResourceSignature(int nightMode, CacheKey applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceSignature && ((ResourceSignature) o).nightMode == nightMode
                && ((ResourceSignature) o).applicationVersion.equals(applicationVersion);
    }

    @Override
    public int hashCode() {
        return 31 * applicationVersion.hashCode() + nightMode;
    }

    @Override
    public String toString() {
        return "ResourceSignature{" + nightMode + ", " + applicationVersion + "}";
    }
}
