package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;

import androidx.fragment.app.m0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.o2_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Models.IconModel;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import app.adapters.IconViewHolder;
import app.dialog.AlertDialogBuilder;
import app.equalizer.EqualizerFragment;
import app.navigation.TypedDelegate;
import app.support.PlaybackSpeedListener;

/**
 * One click handler shared by several views: action picks the behavior, and owner, payload and
 * host are cast to whatever that action expects.
 */
public class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object payload;
    public final Object host;

    public ActionClickListener(Object owner, int action, Object payload, Object host) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // Action 0 is the "No" button of the slow-internet dialog: it dismisses the dialog in
            // payload and then finishes the current activity, which is often the dialog's host.
            case 0:
                if (com.jalvotia.videodownloader.MyApplication.currentActivity != null) {
                    Dialog dialog = (Dialog) payload;
                    // The dialog is dismissed only while it is showing and its host activity is
                    // not finishing.
                    if (dialog.isShowing() && !((Activity) host).isFinishing()) {
                        dialog.dismiss();
                    }
                    com.jalvotia.videodownloader.MyApplication.currentActivity.finish();

                } else {
                    Dialog dialog = (Dialog) payload;
                    if (dialog.isShowing() && !((Activity) host).isFinishing()) {
                        dialog.dismiss();
                    }
                }

                return;
            // Action 1 is "Yes": after dismissing, a fresh SlowInternetTimer starts, so the prompt
            // can appear again 7 seconds later if no page has finished by then.
            case 1:
                Dialog dialog = (Dialog) payload;
                if (dialog.isShowing() && !((Activity) host).isFinishing()) {
                    dialog.dismiss();
                }
                BrowserFragment browserFragment = (BrowserFragment) owner;
                SlowInternetTimer timer = new SlowInternetTimer(browserFragment);
                timer.start();

                return;
            // Any other action is a tap on the player's icon menu: host is a TypedDelegate whose
            // target is the VideoPlayerActivity, and owner is the tapped item's view holder.
            default:
                TypedDelegate adapterListener = (TypedDelegate) host;
                if (adapterListener != null){
                    IconViewHolder holder = (IconViewHolder)owner;
                    int pos = holder.i();
                    // NO_POSITION means the holder is no longer bound to an item, so the tap is
                    // ignored.
                    if (pos != RecyclerView.NO_POSITION) {
                        // Item 0 switches menu pages. Closing the second page rebuilds the five
                        // first-page items; opening it turns item 0 into a back arrow.
                        if (pos == 0) {
                            if (((VideoPlayerActivity)adapterListener.target).secondaryMenuShown){
                                ((VideoPlayerActivity)adapterListener.target).menuItems.clear();
                                ((VideoPlayerActivity)adapterListener.target).menuItems.add(new IconModel(R.drawable.ic_right, ""));
                                ((VideoPlayerActivity)adapterListener.target).menuItems.add(new IconModel(R.drawable.night_mode, ((VideoPlayerActivity)adapterListener.target).nightMode ? "Day" : "Night"));
                                ((VideoPlayerActivity)adapterListener.target).menuItems.add(new IconModel(R.drawable.minimize_video, "Popup"));
                                ((VideoPlayerActivity)adapterListener.target).menuItems.add(new IconModel(R.drawable.equalizer, "Equalizer"));
                                ((VideoPlayerActivity)adapterListener.target).menuItems.add(new IconModel(R.drawable.rotate, "Rotate"));
                                ((VideoPlayerActivity)adapterListener.target).menuAdapter.d();
                                ((VideoPlayerActivity)adapterListener.target).secondaryMenuShown = false;
                            } else {

                                // Size 5 means Mute and Speed are not yet in the list; the check
                                // keeps them from being added twice, giving seven items at
                                // positions 0 to 6.
                                if (((VideoPlayerActivity)adapterListener.target).menuItems.size() == 5){
                                    ((VideoPlayerActivity)adapterListener.target).menuItems.add(((VideoPlayerActivity)adapterListener.target).muted ? new IconModel(R.drawable.mute, "Un-Mute") : new IconModel(R.drawable.un_mute, "Mute"));
                                    ((VideoPlayerActivity)adapterListener.target).menuItems.add(new IconModel(R.drawable.speed_up, "Speed"));
                                }

                                ((VideoPlayerActivity)adapterListener.target).menuItems.set(pos, new IconModel(R.drawable.ic_left, ""));
                                ((VideoPlayerActivity)adapterListener.target).menuAdapter.d();
                                ((VideoPlayerActivity)adapterListener.target).secondaryMenuShown = true;
                            }
                        }
                        // Night toggle: the label always names the mode the next tap switches to.
                        if (pos == 1){
                            if (((VideoPlayerActivity)adapterListener.target).nightMode) {
                                ((VideoPlayerActivity)adapterListener.target).nightOverlay.setVisibility(View.GONE);
                                ((VideoPlayerActivity)adapterListener.target).menuItems.set(pos, new IconModel(R.drawable.night_mode, "Night"));
                                ((VideoPlayerActivity)adapterListener.target).menuAdapter.d();
                                ((VideoPlayerActivity)adapterListener.target).nightMode = false;
                            } else {
                                ((VideoPlayerActivity)adapterListener.target).nightOverlay.setVisibility(View.VISIBLE);
                                ((VideoPlayerActivity)adapterListener.target).menuItems.set(pos, new IconModel(R.drawable.night_mode, "Day"));
                                ((VideoPlayerActivity)adapterListener.target).menuAdapter.d();
                                ((VideoPlayerActivity)adapterListener.target).nightMode = true;
                            }
                        }

                        // Picture-in-picture is entered at a fixed 16:9 ratio; failures are only
                        // logged and the menu stays as it was.
                        if (pos == 2) {
                            try {
                                Rational ratio = new Rational(16, 9);
                                ((VideoPlayerActivity)adapterListener.target).pipParamsBuilder.setAspectRatio(ratio);
                                ((VideoPlayerActivity)adapterListener.target).enterPictureInPictureMode(((VideoPlayerActivity)adapterListener.target).pipParamsBuilder.build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Equalizer: shows the container, then replaces the contents of eqFrame
                        // with a new EqualizerFragment bound to the player's audio session.
                        if (pos == 3) {

                            if (((VideoPlayerActivity)adapterListener.target).equalizerContainer.getVisibility() == View.GONE) ((VideoPlayerActivity)adapterListener.target).equalizerContainer.setVisibility(View.VISIBLE);

                            o2_2 exoPlayer = VideoPlayerActivity.exoPlayer;
                            exoPlayer.Q();
                            h0_2 playerImpl = exoPlayer.b;
                            playerImpl.l0();
                            int audioSessionId = playerImpl.X;

                            try {
                                EqualizerFragment.themeColor = Color.parseColor("#1A78F2");
                                Bundle args = new Bundle();
                                args.putInt("audio_session_id", audioSessionId);
                                VideoPlayerActivity.equalizerFragment = new EqualizerFragment();
                                VideoPlayerActivity.equalizerFragment.P(args);

                                m0_2 fragmentManager = ((VideoPlayerActivity) adapterListener.target).Q.E();

                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                                transaction.j(R.id.eqFrame, VideoPlayerActivity.equalizerFragment);
                                transaction.e(false);


                            } catch (Exception e) {
                                // Errors are sent to Firebase Analytics under "In_Video_Player"
                                // with the exception message, then logged.
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(((VideoPlayerActivity) adapterListener.target).getApplicationContext());
                                Bundle bundle = new Bundle();
                                bundle.putString("In_Video_Player", e.getMessage().toString());
                                mFirebaseAnalytics.a(bundle, "In_Video_Player");
                                e.printStackTrace();
                            }

                            ((VideoPlayerActivity) adapterListener.target).menuAdapter.d();
                        }
                        if (pos == 4) {
                            // Rotate flips portrait to landscape and back; any other orientation
                            // leaves the request unchanged.
                            if (((VideoPlayerActivity)adapterListener.target).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                ((VideoPlayerActivity)adapterListener.target).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                ((VideoPlayerActivity)adapterListener.target).menuAdapter.d();
                            } else if (((VideoPlayerActivity)adapterListener.target).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ((VideoPlayerActivity)adapterListener.target).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                ((VideoPlayerActivity)adapterListener.target).menuAdapter.d();
                            }
                        }
                        // Un-muting always sets volume 1, so any earlier volume level is not
                        // restored.
                        if (pos==5){
                            if (((VideoPlayerActivity)adapterListener.target).muted){
                                VideoPlayerActivity.exoPlayer.V(1f);
                                ((VideoPlayerActivity)adapterListener.target).menuItems.set(pos, new IconModel(R.drawable.un_mute, "Mute"));
                                ((VideoPlayerActivity)adapterListener.target).menuAdapter.d();
                                ((VideoPlayerActivity)adapterListener.target).muted = false;
                            } else {
                                VideoPlayerActivity.exoPlayer.V(0f);
                                ((VideoPlayerActivity)adapterListener.target).menuItems.set(pos, new IconModel(R.drawable.mute, "Un-Mute"));
                                ((VideoPlayerActivity)adapterListener.target).menuAdapter.d();
                                ((VideoPlayerActivity)adapterListener.target).muted = true;
                            }
                        }
                        if (pos==6){
                            AlertDialogBuilder builder = new AlertDialogBuilder(((VideoPlayerActivity)adapterListener.target), R.style.AlertDialogCustom);
                            builder.setTitle("Select Playback Speed")
                                    .setPositiveButton("OK", null);
                            // The checked entry comes from speedIndex, so indices 0 to 4
                            // must keep this order; the choice is handled by PlaybackSpeedListener
                            // with action 6.
                            String[] viewingSpeeds = {"0.5x", "1x Normal Speed", "1.25x", "1.5x", "2x"};
                            builder.setSingleChoiceItems(viewingSpeeds, ((VideoPlayerActivity)adapterListener.target).speedIndex, new PlaybackSpeedListener(adapterListener, 6));
                            Dialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                }
        }

    }
}
