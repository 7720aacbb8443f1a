// Stand-in for androidx.viewbinding.ViewBindings under another name (the one class is l7.a).
package views;

import android.view.View;

public class ViewLookup extends l7.a {
    public static View findChild(View rootView, int id) {
        return g(rootView, id);
    }

    public static View findChildViewById(View rootView, int id) {
        return g(rootView, id);
    }
}
