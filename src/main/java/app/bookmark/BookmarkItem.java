/*
 * Holds one row's display icon and title, the path opened as a URL, and its type string.
 */
package app.bookmark;

import android.graphics.drawable.Drawable;

public final class BookmarkItem {
    public Drawable icon;
    public String path;
    public String title;
    public String type;

}
