// Stand-in for Glide's RequestBuilder; the loading is in k_2, its obfuscated name, which it extends.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder<R> extends k_2<R> {
    public RequestBuilder(b_2 glide, m_2 requestManager, Class<R> resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public RequestBuilder<R> t(BaseRequestOptions<?> options) {
        super.t(options);
        return this;
    }

    @Override
    public RequestBuilder<R> y(Object model) {
        super.y(model);
        return this;
    }

    public RequestBuilder<R> load(Object model) {
        return y(model);
    }
}
