// Stand-in for the Mobile Ads API-level helpers (Android 9 and later).
package compat;

import android.media.AudioManager;
import android.view.WindowManager;

public final class ApiCompat {

    /** The lowest music volume. */
    public static int getVolumeLevel(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }
}
