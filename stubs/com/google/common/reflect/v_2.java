// Stand-in for the datatransport SchedulerConfig.ConfigValue builder (kind 24), named in Guava's package.
package com.google.common.reflect;

import java.util.Set;

public final class v_2 {

    public final int kind;
    /** Delta in ms. */
    public Long d;
    /** Maximum allowed delay in ms. */
    public Long f;
    public Set g;

    public v_2(int kind) {
        this.kind = kind;
    }

    /** build: a copy with every property set. */
    public v_2 e() {
        if (d == null || f == null || g == null) {
            // The message names no property, while the AutoValue builder lists each missing one.
            throw new IllegalStateException("Missing required properties");
        }
        v_2 value = new v_2(kind);
        value.d = d;
        value.f = f;
        value.g = g;
        return value;
    }
}
