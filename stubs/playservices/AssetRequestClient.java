// Stand-in for the Play services asset client: there are no Play services, so it has no answers.
package playservices;

import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.q4_2;

public final class AssetRequestClient {

    public final Object context;

    public AssetRequestClient(Object context) {
        this.context = context;
    }

    public o4_2 fetch(q4_2 request) {
        return null;
    }
}
