// Stand-in for androidx.appcompat.widget.SearchView: the members the app names (its query listener, and
// p = onSuggestionsClick, which finds no suggestion to launch as this stand-in holds none).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onSuggestionsClick */
    public boolean p(int position) {
        return false;
    }
}
