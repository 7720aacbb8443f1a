// Stand-in for the Mobile Ads AdActivity (the screen a full-screen ad shows in; this stand-in's
// ads show none).
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The body is empty, unlike the Mobile Ads AdActivity, which hosts full-screen ad content.
 */
public final class AdActivity extends Activity {
}
