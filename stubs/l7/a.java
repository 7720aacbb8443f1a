// Stand-in for androidx.viewbinding.ViewBindings under its shrunk name: g = findChildViewById.
package l7;

import android.view.View;
import android.view.ViewGroup;

public class a {
    /** The view with the id under one of the root's children (not the root itself), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T g(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
