// Stand-in for Glide (com.bumptech.glide.Glide under its obfuscated name; Glide extends it): the
// shared loader state, i.e. the app context, a small memory cache and the load running per target.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.WeakHashMap;

public class b_2 {
    private static Glide instance;

    final Context context;
    final Handler main = new Handler(Looper.getMainLooper());
    final LruCache<String, Object> memoryCache = new LruCache<>(32);
    final WeakHashMap<Object, Object> running = new WeakHashMap<>();

    b_2(Context context) {
        this.context = context;
    }

    static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new Glide(app);
        }
        return instance;
    }

    /** Glide.with(context). */
    public static m_2 d(Context context) {
        return Glide.with(context);
    }
}
