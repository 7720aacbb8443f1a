// Stand-in for the Mobile Ads executor service type.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface zw0 extends Executor {
}
