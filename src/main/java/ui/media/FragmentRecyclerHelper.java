/*
 * Pairs a SwipeDeleteListener, built from a context and a RecyclerView, with the fragment that
 * owns it and a mode number, both stored unchanged.
 */
package ui.media;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.videodownloader.Utils.SwipeDeleteListener;

public final class FragmentRecyclerHelper extends SwipeDeleteListener {
    public final int mode;
    public final Fragment fragment;

    public FragmentRecyclerHelper(Fragment fragment, Context context, RecyclerView recyclerView, int mode) {
        super(context, recyclerView);
        this.mode = mode;
        this.fragment = fragment;
    }
}
