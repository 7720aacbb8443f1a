/*
 * Adds a volume lookup and a one-time display-cutout setup to CompatWebAdapter.
 */
package app.support;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;

import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.vc;
import com.google.android.gms.internal.ads.zc;

import client.AdConfig;
import compat.ApiCompat;
import services.AppServices;

public class CutoutActivityHelper extends CompatWebAdapter {

	public CutoutActivityHelper(Object object) {
		super(object);
	}

	@Override
	public final int e(AudioManager audioManager) {
		return ApiCompat.getVolumeLevel(audioManager);
	}

	@Override
	public final void f(Activity activity) {
		vc cutoutFlag = zc.S0;
		boolean enabled = (Boolean) AdConfig.INSTANCE.flags.get(cutoutFlag);
		if (enabled) {
			AppServices services = AppServices.INSTANCE;
			dq store = services.store;
			String string = store.c().getCutoutInfo();
			// Acts only while no cutout info is stored and the activity is not in multi-window
			// mode; once CutoutInsetsListener has stored a value, even an empty one, later calls
			// skip this block.
			if (string == null && !activity.isInMultiWindowMode()) {
				Window window = activity.getWindow();
				android.view.WindowManager.LayoutParams attributes = window.getAttributes();

				// Mode 1 is written only when it differs, which avoids a redundant setAttributes
				// call.
				if (1 != attributes.layoutInDisplayCutoutMode) {
					ApiCompat.setCutoutMode(attributes, 1);
					window.setAttributes(attributes);
				}

				// The listener records the cutout geometry on the next insets pass and then
				// switches the window to mode 2.
				activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new CutoutInsetsListener(activity));
			}
		}
	}

}
