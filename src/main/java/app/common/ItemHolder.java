/*
 * Carries a page to RenameFileItem; kind and position are fixed at creation, while icon, title,
 * url and name are set afterwards.
 */
package app.common;

import android.graphics.Bitmap;

/**
 * A page to bookmark (kind 29): its icon, title and url; name is the bookmark's name, the title
 * until renamed.
 */
public final class ItemHolder {
    public final int kind;
    public final int position;
    public Bitmap icon;
    public String title;
    public String url;
    public String name;

    public ItemHolder(int kind, int position) {
        this.kind = kind;
        this.position = position;
    }
}
