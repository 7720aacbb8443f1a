package app.widget;

import com.bumptech.glide.load.engine.l_2;

/**
 * Mutable holder of loading settings with no behaviour. Every field starts at its Java default.
 */
public final class LoadOptions {
    public l_2 resource;
    public int size;
    public int priority;
    public boolean enabled;
    public boolean visible;
    public int mode;
    public boolean cacheable;
    public boolean retained;
}
