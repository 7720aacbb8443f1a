// Stand-in for a Mobile Ads web-view request.
package com.google.android.gms.internal.ads;

public final class qt {

    public final kt webView;
    public final la_2 callback;
    public final boolean flag;
    public final int kind;

    public qt(kt webView, la_2 callback, boolean flag, int kind) {
        this.webView = webView;
        this.callback = callback;
        this.flag = flag;
        this.kind = kind;
    }
}
