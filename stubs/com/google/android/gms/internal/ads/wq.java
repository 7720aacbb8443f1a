// Stand-in for the Mobile Ads executors: a on a background pool, e on the main looper.
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

public final class wq {

    public static final vq a = new vq(AsyncTask.THREAD_POOL_EXECUTOR);
    public static final vq e = new vq(t7.j_2.a);
}
