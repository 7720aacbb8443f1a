/*
 * Supplies a request network that, for requests with method code 0 whose URL fully matches the
 * pattern stored under flag zc.H3, first tries AssetRequestClient when PlayServicesChecker reports
 * status 0. Every other case, including a null fetch result, is handed to the parent km network.
 * createDefaultQueue wires this network to a size-bounded cache under the app cache directory and
 * calls d() on the queue before returning it.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.kg0;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.q4_2;
import com.google.android.gms.internal.ads.r4_2;
import com.google.android.gms.internal.ads.vc;
import com.google.android.gms.internal.ads.zc;

import client.AdConfig;
import client.ClientContext;
import playservices.AssetRequestClient;
import playservices.PlayServicesChecker;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

/**
 * Network that answers requests whose URL matches a configured pattern from
 * Google Play services when it is available, and otherwise falls back to the
 * parent network.
 */
public final class AdCacheNetwork extends km {

	/**
	 * Needed for the availability check and for building AssetRequestClient on matching requests.
	 */
	public final Context context;

	public AdCacheNetwork(Context context, com.google.android.gms.internal.ads.i_2 stack) {
		super(stack);
		this.context = context;
	}

	public static r4_2 createDefaultQueue(Context context) {

		com.google.android.gms.internal.ads.i_2 stack = new com.google.android.gms.internal.ads.i_2();
		AdCacheNetwork adCacheNetwork = new AdCacheNetwork(context, stack);
		File cacheDir = context.getCacheDir();
		File file = new File(cacheDir, "admob_volley");

		// Cache backed by the "admob_volley" directory.
		androidx.datastore.preferences.protobuf.e_2 cache = new androidx.datastore.preferences.protobuf.e_2();
		// The third argument true makes this LinkedHashMap access-ordered, so iteration runs from
		// the least to the most recently used entry.
		cache.c = new LinkedHashMap<>(16, 0.75f, true);
		cache.a = 0L;
		cache.d = new kg0(file, 2, 0);
		// 20971520 equals 20 × 1024 × 1024.
		cache.b = 20971520;

		r4_2 queue = new r4_2(cache, adCacheNetwork);
		queue.d();
		return queue;
	}

	@Override
	public final o4_2 a(q4_2 request) {

		int method = request.d;
		if (method == 0) {
			vc matcherFlag = zc.H3;
			String pattern = (String) AdConfig.INSTANCE.flags.get(matcherFlag);
			String url = request.f;
			// Pattern.matches needs the whole URL to match the pattern; a match on a substring
			// alone does not count.
			boolean mismatch = !Pattern.matches(pattern, url);

			if (!mismatch) {
				int integer = 13400000;
				jq util = ClientContext.INSTANCE.util;
				PlayServicesChecker checker = PlayServicesChecker.INSTANCE;
				Context context = this.context;
				// Only status 0 takes the Play services path; any other status falls through to
				// the parent network without a log line.
				int status = checker.checkAvailability(context, integer);
				if (status == 0) {
					AssetRequestClient client = new AssetRequestClient((Object) context);
					o4_2 response = client.fetch(request);
					// A null response is logged and then falls through to super.a, so the request
					// is still answered by the parent network.
					if (response != null) {
						AdLog.log("Got gmscore asset response: ".concat(String.valueOf(url)));
						return response;
					}

					url = "Failed to get gmscore asset response: ".concat(String.valueOf(url));
					AdLog.log(url);
				}
			}
		}

		// Reached for non-zero methods, non-matching URLs, a non-zero availability status or a
		// null fetch result.
		return super.a(request);
	}

}
