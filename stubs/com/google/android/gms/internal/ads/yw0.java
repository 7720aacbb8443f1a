// Stand-in for the Mobile Ads future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.FutureTask;

public final class yw0 extends FutureTask<Object> {

    public yw0(Runnable task) {
        super(task, null);
    }
}
