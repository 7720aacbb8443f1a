/*
 * Shared dialog click listener whose kind sets both the action and the type that target must have.
 * Kind 0 expects an AtomicInteger, 1 a DebugDialogHelper, 2 an ErrorDialogTask, and any value
 * outside 0 to 5 a TypedDelegate wrapping a VideoPlayerActivity. Kind 3 ignores the click, and 4
 * and 5 only dismiss the dialog. A target of the wrong type throws ClassCastException when the
 * click arrives, not at construction.
 */
package app.support;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jalvotia.videodownloader.activities.VideoPlayerActivity;

import app.navigation.TypedDelegate;
import services.AppServices;

import java.util.concurrent.atomic.AtomicInteger;

/** Click listener shared by several dialogs; {@code kind} selects the action. */
public final class PlaybackSpeedListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * Stored as Object and cast per kind, so the pairing of kind and target is only checked at
     * click time.
     */
    public final Object target;

    public PlaybackSpeedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind) {

            // which is the clicked item position; later reads of the AtomicInteger see the latest
            // selection.
            case 0:

                // Remember the selected index.
                ((AtomicInteger) target).set(which);
                break;

            case 1:

                ((DebugDialogHelper) target).finish();

                break;

            case 2:

                // open learn more link
                ErrorDialogTask dialogTask = (ErrorDialogTask) target;
                DialogUtils dialogUtils = AppServices.INSTANCE.dialogUtils;
                // Opens the link with the context of the ErrorDialogTask that created this
                // listener.
                dialogUtils.openLink(dialogTask.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;

            case 3:

                break;

            case 4:

                dialog.dismiss();
                break;

            case 5:

                dialog.dismiss();

                return;

            // Every kind other than 0 to 5 lands here, so those values must wrap a
            // VideoPlayerActivity.
            default:

                // Items 0 to 4 set the playback speed to 0.5x, 1x, 1.25x, 1.5x and 2x.
                switch (which) {
                    case 0:
                        // Each case sets playbackSpeed first, builds PlaybackParameters from it,
                        // applies them to the static player and then records speedIndex. Example:
                        // position 3 gives speed 1.5f and speedIndex 3.
                        TypedDelegate delegate = (TypedDelegate) target;
                        ((VideoPlayerActivity) delegate.target).playbackSpeed = 0.5f;
                        ((VideoPlayerActivity) delegate.target).playbackParameters = new PlaybackParameters(((VideoPlayerActivity) delegate.target).playbackSpeed);
                        // exoPlayer is static, so this applies to whatever
                        // VideoPlayerActivity.exoPlayer holds, not to a per-activity player.
                        VideoPlayerActivity.exoPlayer.T(((VideoPlayerActivity) delegate.target).playbackParameters);
                        ((VideoPlayerActivity) delegate.target).speedIndex = 0;
                        break;
                    case 1:
                        delegate = (TypedDelegate) target;
                        ((VideoPlayerActivity) delegate.target).playbackSpeed = 1.0f;
                        ((VideoPlayerActivity) delegate.target).playbackParameters = new PlaybackParameters(((VideoPlayerActivity) delegate.target).playbackSpeed);
                        VideoPlayerActivity.exoPlayer.T(((VideoPlayerActivity) delegate.target).playbackParameters);
                        ((VideoPlayerActivity) delegate.target).speedIndex = 1;
                        break;
                    case 2:
                        delegate = (TypedDelegate) target;
                        ((VideoPlayerActivity) delegate.target).playbackSpeed = 1.25f;
                        ((VideoPlayerActivity) delegate.target).playbackParameters = new PlaybackParameters(((VideoPlayerActivity) delegate.target).playbackSpeed);
                        VideoPlayerActivity.exoPlayer.T(((VideoPlayerActivity) delegate.target).playbackParameters);
                        ((VideoPlayerActivity) delegate.target).speedIndex = 2;
                        break;

                    case 3:
                        delegate = (TypedDelegate) target;
                        ((VideoPlayerActivity) delegate.target).playbackSpeed = 1.5f;
                        ((VideoPlayerActivity) delegate.target).playbackParameters = new PlaybackParameters(((VideoPlayerActivity) delegate.target).playbackSpeed);
                        VideoPlayerActivity.exoPlayer.T(((VideoPlayerActivity) delegate.target).playbackParameters);
                        ((VideoPlayerActivity) delegate.target).speedIndex = 3;
                        break;

                    case 4:
                        delegate = (TypedDelegate) target;
                        ((VideoPlayerActivity) delegate.target).playbackSpeed = 2f;
                        ((VideoPlayerActivity) delegate.target).playbackParameters = new PlaybackParameters(((VideoPlayerActivity) delegate.target).playbackSpeed);
                        VideoPlayerActivity.exoPlayer.T(((VideoPlayerActivity) delegate.target).playbackParameters);
                        ((VideoPlayerActivity) delegate.target).speedIndex = 4;
                        break;
                }
                // Logs speedIndex after every click, including positions outside 0 to 4, which
                // leave the speed and index unchanged.
                Log.d("checkedItem", "onClick: " + ((VideoPlayerActivity) ((TypedDelegate) target).target).speedIndex);
                break;

        }

    }

}
