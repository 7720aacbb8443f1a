/*
 * Abstract holder whose createTask submits a single e_2 runnable, built from this holder with code
 * 27, to wq.a and returns the yw0.
 */
package app.support;

import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.yw0;

public abstract class DeferredTaskHolder {

    public final androidx.activity.e_2 task = new androidx.activity.e_2(this, 27);

    public abstract void perform();

    public yw0 createTask() {
        return wq.a.a(this.task);
    }

}
