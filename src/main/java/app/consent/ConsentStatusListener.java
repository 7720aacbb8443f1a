/*
 * Has a single method, so a lambda can implement it.
 */
package app.consent;

import com.jalvotia.videodownloader.Utils.CMPStatus;

/**
 * Hears the consent status ConsentController.handleConsentStatus reads.
 */
public interface ConsentStatusListener {
    void onStatusChanged(CMPStatus status);
}
