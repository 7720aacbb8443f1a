// Stand-in for Glide's ObjectKey over a string (an app version code as AppVersionSignature makes it).
package signature;

import keys.CacheKey;

public final class StringKey implements CacheKey {
    private final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringKey && ((StringKey) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "StringKey{" + value + "}";
    }
}
