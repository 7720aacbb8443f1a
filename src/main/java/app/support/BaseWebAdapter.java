/*
 * Adapter base that adds a guarded CookieManager lookup and a qt factory on top of n_2.
 */
package app.support;

import android.os.Process;
import android.webkit.CookieManager;

import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.qt;

import services.AppServices;

public abstract class BaseWebAdapter extends com.bumptech.glide.manager.n_2 {

	public final CookieManager getCookieManager() {

		DialogUtils dialogUtils = AppServices.INSTANCE.dialogUtils;
		// No cookie manager for root (0) or system (1000) processes.
		int uid = Process.myUid();
		// Uids 0 and 1000 get null without CookieManager.getInstance being called at all.
		if (uid == 0 || uid == 1000) {
			return null;
		}

		try {
			return CookieManager.getInstance();
		} catch (Throwable t) {
			// A throwing getInstance is both logged and recorded in the store under
			// "ApiLevelUtil.getCookieManager", and the caller gets null.
			oq.e("Failed to obtain CookieManager.", t);
			AppServices services = AppServices.INSTANCE;
			services.store.g("ApiLevelUtil.getCookieManager", t);
			return null;
		}
	}

	public final qt createRequest(kt kt, la_2 callback, boolean z) {
		// The last qt argument is always 1 here.
		return new qt(kt, callback, z, 1);
	}

	public BaseWebAdapter(Object object) {
		super(object);
	}

}
