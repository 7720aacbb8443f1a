// Stand-in for two Mobile Ads classes under one name: the volley network (ctor with an HTTP stack)
// and the query-info generator (ctor with a context).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdFormat;

import java.io.IOException;

import query.QueryCallback;

public class km {

    private final i_2 stack;

    public km(i_2 stack) {
        this.stack = stack;
    }

    public km(Context context, int kind, AdFormat format, Object request) {
        this.stack = null;
    }

    /** performRequest; null when the request fails. */
    public o4_2 a(q4_2 request) {
        try {
            return stack.a(request);
        } catch (IOException e) {
            Log.w("Ads", "Request failed: " + request.f, e);
            // This returns null on failure, where volley's BasicNetwork throws a VolleyError.
            return null;
        }
    }

    /** Generates query info; with no ad network connected it fails. */
    public void l(QueryCallback callback) {
        callback.onFailure("No ad network is connected.");
    }
}
