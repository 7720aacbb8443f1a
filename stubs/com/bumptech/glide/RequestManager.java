// Stand-in for Glide's RequestManager: glide/context (also c/d of m_2) and load(model).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager extends m_2 {
    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context) {
        super(glide, context);
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(model);
    }
}
