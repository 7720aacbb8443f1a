// Stand-in for a Mobile Ads executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class vq implements zw0 {

    private final Executor executor;

    public vq(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    /** submit. */
    public yw0 a(Runnable task) {
        yw0 future = new yw0(task);
        execute(future);
        return future;
    }
}
