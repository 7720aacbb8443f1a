// Stand-in for the base class that app.support.BaseWebAdapter (an ads SDK API-level helper) extends
// under this Glide-package name; only its constructor is called.
package com.bumptech.glide.manager;

public class n_2 {
    protected final Object owner;

    public n_2(Object owner) {
        this.owner = owner;
    }
}
