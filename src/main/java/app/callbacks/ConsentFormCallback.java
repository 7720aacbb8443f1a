/*
 * Acts as both the load listener and the dismiss listener of one consent form. The loaded form is
 * shown over the controller's activity with this object as its dismiss listener, so closing the
 * form calls handleConsentStatus. That call runs whether or not the dismissal carries an error.
 */
package app.callbacks;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.m_2;
import com.google.android.ump.OnConsentFormDismissedListener;
import com.google.android.ump.OnConsentFormLoadSuccessListener;

import app.browser.ConsentController;
import consentsdk.ConsentError;

/**
 * Kind 5: the consent form has loaded, so it is shown over the controller's activity; once closed,
 * the controller reads and reports the new status.
 */
public final class ConsentFormCallback implements OnConsentFormLoadSuccessListener, OnConsentFormDismissedListener {
    public final ConsentController controller;
    public final int kind;

    public ConsentFormCallback(ConsentController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadSuccess(m_2 form) {
        form.show((Activity) controller.activity, this);
    }

    @Override
    public void onConsentFormDismissed(ConsentError error) {
        controller.handleConsentStatus();
    }
}
