/*
 * Feeds a RecyclerView from the bookmarks list owned by BookMarkActivity. The item count and each
 * row's data are read from that list on every call, so the activity must update the list before
 * the adapter is told to redraw. Rows are inflated from the bookmark layout and wrapped in
 * BookmarkViewHolder, which handles the taps.
 */
package app.bookmark;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.BookmarksFiles.BookMarkActivity;

import i1.l0_2;
import i1.l1_2;

public final class BookmarkAdapter extends l0_2 {

    public final BookMarkActivity activity;
    /**
     * Row offset written only by the Rename menu action in MenuItemClickHandler; it stays 0 until
     * then.
     */
    public int insertPosition = 0;

    public BookmarkAdapter(BookMarkActivity bookMarkActivity) {
        this.activity = bookMarkActivity;
    }

    @Override
    public final int a() {
        // Equals the size of the activity's bookmarks list, so an empty list gives zero rows.
        return this.activity.bookmarks.size();
    }

    @Override
    public final void g(l1_2 viewHolder, int position) {
        BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
        BookmarkItem bookmarkItem = (BookmarkItem) this.activity.bookmarks.get(position);
        holder.icon.setImageDrawable(bookmarkItem.icon);
        holder.title.setText(bookmarkItem.title);
        // Rows of type "upFolder" hide the menu button so no popup can be opened for them. Every
        // other type sets it visible again, which matters because RecyclerView reuses holders
        // across rows.
        if(bookmarkItem.type.equals("upFolder")){
            holder.c.findViewById(R.id.bookmarkMenu).setVisibility(View.GONE);
        }else{
            holder.c.findViewById(R.id.bookmarkMenu).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final l1_2 h(RecyclerView recyclerView, int viewType) {
        return new BookmarkViewHolder(this, LayoutInflater.from(this.activity).inflate(R.layout.bookmark, recyclerView, false));
    }

}
