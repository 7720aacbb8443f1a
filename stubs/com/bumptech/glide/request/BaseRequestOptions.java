// Stand-in for Glide's BaseRequestOptions: size, centre crop, theme and signature of a load.
package com.bumptech.glide.request;

import android.content.res.Resources;

import keys.CacheKey;

public class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int overrideWidth = -1;
    protected int overrideHeight = -1;
    protected boolean centerCrop;
    protected Resources.Theme theme;
    protected CacheKey signature;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    public T centerCrop() {
        centerCrop = true;
        return self();
    }

    /** The theme resource drawables are loaded with. */
    public T theme(Resources.Theme theme) {
        this.theme = theme;
        return self();
    }

    /** A key that tells cached results of the same model apart. */
    public T signature(CacheKey key) {
        signature = key;
        return self();
    }

    /** Takes the settings the other options hold. */
    public T apply(BaseRequestOptions<?> other) {
        if (other.overrideWidth != -1) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        centerCrop |= other.centerCrop;
        theme = other.theme != null ? other.theme : theme;
        signature = other.signature != null ? other.signature : signature;
        return self();
    }
}
