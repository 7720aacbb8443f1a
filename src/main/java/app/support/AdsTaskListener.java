/*
 * Result listener that passes the data of each non-null AdResult, with the stored context and both
 * flags set to true, to AdsHelper.preload; null results are dropped.
 */
package app.support;

import android.content.Context;

import ads.AdsHelper;
import client.AdResult;
import client.ResultListenerStub;

/** Passes non-null results on to {@link AdsHelper#preload}. */
public final class AdsTaskListener extends ResultListenerStub {

    public final Context context;
    public final AdsHelper helper;

    public AdsTaskListener(final AdsHelper helper, final Context context) {

        this.helper = helper;
        this.context = context;
    }

    @Override
    public final void onResult(final AdResult result) {

        // validate params
        if (result == null) {
            return;
        }

        AdsHelper.preload(context, result.data, true, true);
    }

}
