/*
 * Insets listener that records the display cutout geometry once in shared settings and then forces
 * cutout mode 2 on the activity window. The stored string doubles as a done marker: null means not
 * yet recorded, and an empty string means insets arrived without a cutout.
 */
package app.support;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.dq;

import compat.ApiCompat;
import services.AppServices;

import java.util.Iterator;
import java.util.Locale;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {

	public final Activity activity;

	public CutoutInsetsListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
		AppServices services = AppServices.INSTANCE;
		dq store = services.store;
		String string = store.c().getCutoutInfo();
		// Recording happens only on the first pass; later passes go straight to setting the mode.
		if (string == null) {
			DisplayCutout displayCutout = windowInsets.getDisplayCutout();

			if (displayCutout != null) {
				CutoutSettings settings = store.c();
				StringBuilder stringBuilder = new StringBuilder();
				Iterator<Rect> it = displayCutout.getBoundingRects().iterator();

				// Stores the cutout rects as "left,top,right,bottom" joined by "|".
				while (it.hasNext()) {
					Rect rect = it.next();
					String valueOf = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);

					// The separator is added only once the builder already holds a rect. Example:
					// rects (0,0,100,80) and (900,0,1000,80) give "0,0,100,80|900,0,1000,80".
					if (!TextUtils.isEmpty(stringBuilder)) {
						stringBuilder.append("|");
					}

					stringBuilder.append(valueOf);
				}

				settings.setCutoutInfo(stringBuilder.toString());
			} else {
				// Stores an empty string, not null, so the null check above treats the cutout as
				// already recorded.
				store.c().setCutoutInfo("");
			}
		}

		Activity activity = this.activity;
		Window window = activity.getWindow();
		android.view.WindowManager.LayoutParams attributes = window.getAttributes();

		// Mode 2 is written only when it differs, so repeated insets passes skip setAttributes.
		if (2 != attributes.layoutInDisplayCutoutMode) {
			ApiCompat.setCutoutMode(attributes, 2);
			window.setAttributes(attributes);
		}

		// Hands the insets to the view's own handling so default processing still applies.
		return view.onApplyWindowInsets(windowInsets);
	}

}
