/*
 * Fields are typed Object and stay null until SelectLanguageActivity fills them, so every reader
 * must cast.
 */
package com.google.android.gms.internal.ads;

/**
 * The language screen's views (R.layout.activity_select_language), filled by
 * SelectLanguageActivity: c and v the root, d back_btn, f the native ad frame (banner), g premium,
 * p the language list, w textView9, x tick_btn, y top_bar, z the divider.
 */
public final class dp {
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public Object p;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public Object z;

    /**
     * Returns f as is, so it is null before the screen has filled it.
     */
    public Object getNativeAdFrame() {
        return f;
    }
}
