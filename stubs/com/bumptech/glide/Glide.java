// Stand-in for Glide: the entry point (Glide.with) and the shared loader state, i.e. the app context, a small
// memory cache and the load running per target.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.WeakHashMap;

public class Glide {
    private static Glide instance;

    final Context context;
    final Handler main = new Handler(Looper.getMainLooper());
    final LruCache<String, Object> memoryCache = new LruCache<>(32);
    final WeakHashMap<Object, Object> running = new WeakHashMap<>();

    Glide(Context context) {
        this.context = context;
    }

    static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance here, while Glide keeps one
        // instance for the process.
        if (instance == null || instance.context != app) {
            instance = new Glide(app);
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }
}
