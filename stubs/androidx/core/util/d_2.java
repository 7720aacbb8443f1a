// Stand-in for androidx.core.util.Pools.Pool under its shrunk name (only passed on by the app).
package androidx.core.util;

public interface d_2 {
}
