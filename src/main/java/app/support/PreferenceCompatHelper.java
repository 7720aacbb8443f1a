/*
 * Last level of the adapter chain; j returns 0 while flag zc.i7 is on and otherwise defers to the
 * inherited j.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.internal.ads.zc;

import client.AdConfig;

public final class PreferenceCompatHelper extends CutoutActivityHelper {

	public PreferenceCompatHelper(Object object) {
		super(object);
	}

	@Override
	public final int j(Context context) {
		boolean enabled = (Boolean) AdConfig.INSTANCE.flags.get(zc.i7);
		return !enabled ? super.j(context) : 0;
	}

}
