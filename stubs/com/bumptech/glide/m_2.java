// Stand-in for Glide's RequestManager under its obfuscated name (RequestManager extends it):
// fields c (Glide) and d (context), and A, the options of a bitmap load.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;

public class m_2 {
    /** The options asBitmap() applies; the builder's resource class already makes the load a Bitmap one. */
    @SuppressWarnings("rawtypes")
    public static final BaseRequestOptions A = new BaseRequestOptions();

    public final b_2 c;
    public final Context d;

    m_2(b_2 glide, Context context) {
        this.c = glide;
        this.d = context;
    }
}
