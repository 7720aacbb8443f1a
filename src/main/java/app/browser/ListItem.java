/*
 * Holds a found video's data in public fields and has no logic; every field is null or false until
 * it is set.
 */
package app.browser;

/**
 * A found video: size is a decimal byte count or null, type the file extension, link the video's
 * URL, page and website where it was found; checked, expanded and details are its row's state.
 */
public final class ListItem {
    public String size;
    public String type;
    public String link;
    public String name;
    public String page;
    public String website;
    public boolean chunked;
    public boolean checked;
    public boolean expanded;
    public String details;
}
