// Stand-in for the Mobile Ads client context.
package client;

import com.google.android.gms.internal.ads.jq;

public final class ClientContext {

    public static final ClientContext INSTANCE = new ClientContext();

    public final jq util = new jq();
}
