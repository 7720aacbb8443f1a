/*
 * A plain holder with no logic. All four fields start null, so whoever shares it must set them
 * before any reader uses them.
 */
package app.videos;

import android.app.Activity;

import com.google.gson.internal.c_2;

import java.util.List;

import app.browser.BrowserFragment;
import app.browser.ListItem;

/**
 * The videos found in the browser's pages, shown in its found-videos panel.
 */
public final class FoundVideos {
    public List<ListItem> items;
    public Activity activity;
    public BrowserFragment browser;
    public c_2 extractor;
}
