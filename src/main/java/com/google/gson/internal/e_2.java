/*
 * Pairs a target with a kind so one class can stand behind several callbacks. b, the consent
 * failure callback, only logs the error's message and uses neither field.
 */
package com.google.gson.internal;

import android.util.Log;

import com.google.android.ump.OnConsentFormLoadFailureListener;
import com.jalvotia.videodownloader.Utils.ButtonAction;

import consentsdk.ConsentError;

/**
 * A target and a kind. Kinds 1 (audio) and 3 (video) are the playlist Delete button's action,
 * which PlaylistGestureListener runs on the FragmentRecyclerHelper in target; kind 5 hears a
 * consent form that failed to load for the ConsentController in target; the folder video loader
 * reads target as its fragment.
 */
public final class e_2 implements ButtonAction, OnConsentFormLoadFailureListener {
    public final int kind;
    public final Object target;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void b(ConsentError error) {
        Log.d("consentControllerTAG", "consent form failed to load: " + error.message);
    }
}
