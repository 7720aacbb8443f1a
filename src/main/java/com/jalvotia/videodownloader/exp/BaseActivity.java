package com.jalvotia.videodownloader.exp;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.jalvotia.videodownloader.activities.MainActivity;

import g.m_2;

import k6.g_2;

/**
 * Base for screens whose startActivity may reroute the target or finish the current screen.
 */
public abstract class BaseActivity extends m_2 {
    public boolean finishOnNavigate;

    @Override // android.app.Activity
    public final void startActivity(Intent intent) {
        String className = null;
        ComponentName componentName = intent != null ? intent.getComponent() : null;
        if (componentName != null) {
            className = componentName.getClassName();
        }
        // Purchased users skip the welcome screen and go straight to the main screen
        boolean redirectToMain = true;
        // Only a WelcomeActivity launch while the "purchase" lookup yields true skips this block
        // and is redirected. Every other launch goes to its own target.
        if (!g_2.f(className, "com.jalvotia.videodownloader.activities.WelcomeActivity") || !((Boolean) com.google.gson.internal.b_2.d(this, "purchase", Boolean.FALSE)).booleanValue()) {
            if (this.finishOnNavigate) {
                ComponentName componentName2 = intent != null ? intent.getComponent() : null;
                // AdActivity launches never finish this screen, so it is still there when the ad
                // closes.
                if (!g_2.f(componentName2 != null ? componentName2.getClassName() : null, "com.google.android.gms.ads.AdActivity")) {
                    String localClassName = getLocalClassName();
                    ComponentName component = intent != null ? intent.getComponent() : null;
                    if (component != null) {
                        className = component.getClassName();
                    }
                    Log.i("BaseActivity", "Finishing activity " + localClassName + " due to load next activity as  " + className);
                    finish();
                }
            }
            redirectToMain = false;
        }
        if (redirectToMain) {
            // redirectToMain is true only when the target was WelcomeActivity, so intent is
            // non-null here. Only the target changes; extras and flags stay.
            intent.setComponent(new ComponentName(this, MainActivity.class));
        }
        super.startActivity(intent);
    }
}
