/*
 * Shows each name's toString in the platform's one-line list row, and ArrayAdapter fills that
 * row's text view.
 */
package ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The playlist picker's rows (PlaylistDialog): one line per playlist name. */
public class PlaylistAdapter extends ArrayAdapter {
    public PlaylistAdapter(Context context, List names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
