// Stand-in for the base class that app.support.BaseWebAdapter (an ads SDK API-level helper) extends
// under this Glide-package name: its constructor, and the answers of the oldest API level that the
// app.support subclasses override (e lowest music volume, f display-cutout setup, j a context value).
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public class n_2 {
    protected final Object owner;

    public n_2(Object owner) {
        this.owner = owner;
    }

    /** No lowest-volume query before Android 9: 0. */
    public int e(AudioManager audioManager) {
        return 0;
    }

    /** No display cutout before Android 9: nothing to set up. */
    public void f(Activity activity) {
    }

    public int j(Context context) {
        return 0;
    }
}
