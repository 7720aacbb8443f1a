/*
 * Looks up the found item at listener.index in the adapter's parent list, passes it with the
 * parent's activity to extractor.a, and gives the result to listener.a. An index outside the list
 * passes null on without calling the extractor.
 */
package app.browser;

import com.google.android.gms.internal.ads.ck0;
import com.google.gson.internal.c_2;

import java.util.List;

/**
 * Runs on its own thread: the extractor reads the found video's details from its server, and the
 * listener puts them into its row. kind 0 is the found-videos Details button.
 */
public final class ExtractDetailsTask implements Runnable {
    public final c_2 extractor;
    public final ck0 listener;
    public final int kind;

    public ExtractDetailsTask(c_2 extractor, ck0 listener, int kind) {
        this.extractor = extractor;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        FoundVideoViewHolder holder = (FoundVideoViewHolder) listener.holder;
        List items = holder.adapter.parent.items;
        // Example: index 3 with two items gives null, and so does index -1.
        ListItem item = listener.index >= 0 && listener.index < items.size() ? (ListItem) items.get(listener.index) : null;
        listener.a(item == null ? null : extractor.a(holder.adapter.parent.activity, item));
    }
}
