/*
 * Holds one download home layout's views as final fields, each set once by the constructor from
 * the parameter in the same position. After construction the holder reads the fields directly. No
 * field can be swapped later, so a different view means building a new binding.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_download_home that DownloadHomeFragment keeps.
 */
public final class DownloadHomeBinding {
    public final ConstraintLayout root;
    public final LinearLayout dailymotionBtn;
    public final LinearLayout facebookBtn;
    public final LinearLayout instaBtn;
    public final LinearLayout likeeBtn;
    public final FrameLayout loadBrowser;
    public final LinearLayout sharechat;
    public final LinearLayout tiktokBtn;
    public final TextView tvFeedback;
    public final LinearLayout tweBtn;
    public final EditText web;

    /**
     * Takes views that were already looked up and stores them without checks, so a null argument
     * stays null in its field for the binding's whole life.
     */
    public DownloadHomeBinding(ConstraintLayout root, LinearLayout dailymotionBtn, LinearLayout facebookBtn,
                               LinearLayout instaBtn, LinearLayout likeeBtn, FrameLayout loadBrowser,
                               LinearLayout sharechat, LinearLayout tiktokBtn, TextView tvFeedback,
                               LinearLayout tweBtn, EditText web) {
        this.root = root;
        this.dailymotionBtn = dailymotionBtn;
        this.facebookBtn = facebookBtn;
        this.instaBtn = instaBtn;
        this.likeeBtn = likeeBtn;
        this.loadBrowser = loadBrowser;
        this.sharechat = sharechat;
        this.tiktokBtn = tiktokBtn;
        this.tvFeedback = tvFeedback;
        this.tweBtn = tweBtn;
        this.web = web;
    }
}
