// Stand-in for the Mobile Ads service registry.
package services;

import com.google.android.gms.internal.ads.dq;

import ads.AdsHelper;
import app.support.DialogUtils;

public final class AppServices {

    public static final AppServices INSTANCE = new AppServices();

    public final DialogUtils dialogUtils = new DialogUtils();
    public final dq store = new dq();
    public final AdsHelper adsHelper = new AdsHelper();
}
