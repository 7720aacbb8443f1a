// Stand-in for the Mobile Ads deferred-task Runnable (kind 27), named in AndroidX's package.
package androidx.activity;

import app.support.DeferredTaskHolder;

public final class e_2 implements Runnable {

    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DeferredTaskHolder) target).perform();
    }
}
