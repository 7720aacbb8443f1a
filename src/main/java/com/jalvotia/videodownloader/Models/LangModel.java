/*
 * Holds one row's values as given. selected is public and not final, so it can change after
 * construction, and no field is checked.
 */
package com.jalvotia.videodownloader.Models;

/**
 * One row of the language picker: the label the row shows ("English"), its flag drawable, and the
 * language code ("en").
 */
public class LangModel {
    public String label;
    public int flagResId;
    public String languageCode;
    public boolean selected;

    public LangModel(String label, int flagResId, String languageCode, boolean selected) {
        this.label = label;
        this.flagResId = flagResId;
        this.languageCode = languageCode;
        this.selected = selected;
    }
}
