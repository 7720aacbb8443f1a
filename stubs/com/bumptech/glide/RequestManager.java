// Stand-in for Glide's RequestManager: its Glide and context, load(model), and DECODE_TYPE_BITMAP, the options
// of a bitmap load.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestManager {
    /** The options asBitmap() applies; the builder's resource class already makes the load a Bitmap one. */
    @SuppressWarnings("rawtypes")
    public static final BaseRequestOptions DECODE_TYPE_BITMAP = new BaseRequestOptions();

    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(model);
    }
}
