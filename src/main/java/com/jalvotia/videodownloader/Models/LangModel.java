package com.jalvotia.videodownloader.Models;

/**
 * One row of the language picker. The names do not match the meanings: code holds the label the
 * row shows ("English"), index the flag drawable, and displayName the language code ("en").
 */
public class LangModel {
    public String code;
    public int index;
    public String displayName;
    public boolean selected;

    public LangModel(String code, int index, String displayName, boolean selected) {
        this.code = code;
        this.index = index;
        this.displayName = displayName;
        this.selected = selected;
    }
}
