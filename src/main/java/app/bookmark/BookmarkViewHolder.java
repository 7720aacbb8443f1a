/*
 * Binds one bookmark row's icon, title and menu views and reacts to taps on them. A row tap moves
 * between folders by rewriting the activity's bookmarkTable.currentFolder string, then reloads the
 * list through the activity and calls the adapter. The menu button opens a popup whose choices go
 * to MenuItemClickHandler with kind 0. All state lives in the activity, which is reached through
 * the adapter.
 */
package app.bookmark;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.BookmarksFiles.BookMarkActivity;

import app.database.BookmarkTable;

import i1.l1_2;

public final class BookmarkViewHolder extends l1_2 implements View.OnClickListener {
    public final BookmarkAdapter adapter;
    public final ImageView icon;
    public final TextView title;
    public final ImageView menuButton;


    public BookmarkViewHolder(BookmarkAdapter bookmarkAdapter, View view) {
        super(view);
        this.adapter = bookmarkAdapter;
        this.icon = (ImageView) view.findViewById(R.id.bookmarkIcon);
        this.title = (TextView) view.findViewById(R.id.bookmarkTitle);
        this.menuButton = (ImageView) view.findViewById(R.id.bookmarkMenu);
        // The holder listens to both the row and its menu button, so onClick tells them apart by
        // comparing the clicked view.
        view.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view == this.c) {
            // The row's type picks the action; any type other than "folder" or "upFolder" maps to
            // -1, and the tap is ignored.
            String type = ((BookmarkItem) this.adapter.activity.bookmarks.get(i())).type;
            // 1: open a folder, 0: go up one folder level
            final int action = !(type.equals("folder"))?!(type.equals("upFolder"))?-1:0:1;
            switch (action) {
                case 0:
                    String folder = this.adapter.activity.bookmarkTable.currentFolder;
                    // Going up drops the last "_" segment, so "X_3_2" becomes "X_3". The folder
                    // string must contain an underscore here, otherwise substring throws.
                    this.adapter.activity.bookmarkTable.currentFolder = folder.substring(0, folder.lastIndexOf("_"));
                    this.adapter.activity.refreshBookmarks();
                    this.adapter.d();
                    return;
                case 1:
                    BookMarkActivity bookMarkActivity = this.adapter.activity;
                    // Opening a folder appends "_" and a number to the folder string. At the root
                    // the number is i() + 1, elsewhere it is i() itself. So when i() returns 2,
                    // the result is "<root>_3" at the root but "X_3_2" inside "X_3".
                    if (bookMarkActivity.bookmarkTable.currentFolder.equals(bookMarkActivity.getResources().getString(R.string.bookmarks_root_folder))) {
                        BookmarkTable bookmarkTable = bookMarkActivity.bookmarkTable;
                        bookmarkTable.currentFolder = bookmarkTable.currentFolder+"_"+(i() + 1);
                        bookMarkActivity.refreshBookmarks();
                        this.adapter.d();
                        return;
                    }
                    BookmarkTable bookmarkTable = bookMarkActivity.bookmarkTable;
                    bookmarkTable.currentFolder = bookmarkTable.currentFolder+"_"+(i());
                    bookMarkActivity.refreshBookmarks();
                    this.adapter.d();
                    return;
                default:
                    return;
            }

        } else if (view == this.menuButton) {
            PopupMenu popupMenu = new PopupMenu(this.adapter.activity, view,Gravity.END);
            // All three items use id 0, so MenuItemClickHandler must tell them apart by their
            // title text.
            popupMenu.getMenu().add(0, 0, 0, this.adapter.activity.getApplicationContext().getString(R.string.open));
            popupMenu.getMenu().add(0, 0, 1, this.adapter.activity.getApplicationContext().getString(R.string.rename));
            popupMenu.getMenu().add(0, 0, 5, this.adapter.activity.getApplicationContext().getString(R.string.delete));
            popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(this,0));
            popupMenu.show();
        } else {
            Toast.makeText(this.adapter.activity.getApplicationContext(), "ert", Toast.LENGTH_SHORT).show();
        }
    }
}
