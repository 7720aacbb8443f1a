// Stand-in for the Mobile Ads background query-info task.
package task;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.km;

import query.QueryCallback;
import request.AdRequestWrapper;

public final class DeferredTask implements Runnable {

    public final Context context;
    public final AdFormat format;
    public final AdRequestWrapper request;
    public final QueryCallback callback;
    public final int kind;
    public final int flags;

    public DeferredTask(Context context, AdFormat format, AdRequestWrapper request, QueryCallback callback, int kind, int flags) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        new km(context, 0, format, request.adRequest).l(callback);
    }
}
