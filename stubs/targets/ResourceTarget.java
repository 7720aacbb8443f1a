// Stand-in for Glide's CustomTarget: receives the loaded resource, or hears that the load failed
// or was cleared by a newer load into the same target.
package targets;

import android.graphics.drawable.Drawable;

public abstract class ResourceTarget {
    public abstract void onResourceReady(Object resource);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    /**
     * Empty by default here, while in Glide's CustomTarget it is abstract.
     */
    public void onLoadCleared(Drawable placeholder) {
    }
}
