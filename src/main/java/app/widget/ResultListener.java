package app.widget;

import com.google.android.gms.internal.ads.sl;

/**
 * Callback that receives one result object through onResult.
 */
public interface ResultListener  {
    void onResult(final sl result);
}
