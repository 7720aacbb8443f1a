// Stand-in for Glide's entry point (Glide.with); the loader itself is b_2, its obfuscated name.
package com.bumptech.glide;

import android.content.Context;

public class Glide extends b_2 {
    Glide(Context context) {
        super(context);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    /** Glide.with under its obfuscated name. */
    public static RequestManager d(Context context) {
        return with(context);
    }
}
