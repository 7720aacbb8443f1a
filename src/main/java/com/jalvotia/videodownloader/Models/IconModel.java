/*
 * Holds the two values exactly as given. iconResId is a drawable resource id, and nothing checks
 * it.
 */
package com.jalvotia.videodownloader.Models;

/** One entry of the video player's icon strip: a drawable and its label. */
public class IconModel {
    public int iconResId;
    public String label;

    public IconModel(int iconResId, String label) {
        this.iconResId = iconResId;
        this.label = label;
    }
}
