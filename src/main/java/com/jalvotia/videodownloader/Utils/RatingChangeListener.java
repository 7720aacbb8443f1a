/*
 * Turns a star rating into the rate button's label and shows the card that holds the button; it
 * stores nothing.
 */
package com.jalvotia.videodownloader.Utils;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import com.jalvotia.video.player.music.player.hd.videos.R;

import bindings.ExitDialogBinding;

/**
 * The exit dialog's stars: any rating shows the card with the rate button. Three stars or fewer
 * label it with the feedback string, which ExitDialogClickListener answers with an email; more
 * stars label it to rate the app.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ExitDialogBinding binding;
    public final Activity activity;

    public RatingChangeListener(ExitDialogBinding binding, Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating of 0 leaves the card as it is. fromUser is not checked, so ratings set from
        // code count too.
        if (rating <= 0) {
            return;
        }
        Button rateButton = (Button) binding.rateBtn;
        // The split is rating <= 3: 3.0 stars gives the feedback label and 3.5 gives rate us.
        rateButton.setText(activity.getString(rating <= 3 ? R.string.feedback : R.string.rate_us));
        ((View) binding.cardView).setVisibility(View.VISIBLE);
    }
}
