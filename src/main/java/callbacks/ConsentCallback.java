/*
 * Logs every status change. For any status other than REQUIRED, it calls startOnwards on the
 * context, which must be a SplashActivityNew or the cast throws.
 */
package callbacks;

import android.content.Context;
import android.util.Log;

import com.jalvotia.videodownloader.Utils.CMPStatus;
import com.jalvotia.videodownloader.activities.SplashActivityNew;

import app.consent.ConsentStatusListener;

/**
 * The splash screen's consent listener. A settled status lets the splash go on; REQUIRED waits for
 * the consent form, after which the status is read again.
 */
public final class ConsentCallback implements ConsentStatusListener {
    public final Context context;

    public ConsentCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStatusChanged(CMPStatus status) {
        Log.d("consentControllerTAG", "onStatusChanged: " + status);
        // REQUIRED returns without going on, leaving the splash to wait for a later call with a
        // settled status.
        if (status != CMPStatus.REQUIRED) {
            ((SplashActivityNew) context).startOnwards();
        }
    }
}
