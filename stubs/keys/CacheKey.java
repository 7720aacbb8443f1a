// Stand-in for Glide's Key: identifies a cached result; keys compare by value.
package keys;

public interface CacheKey {
}
