// Stand-in for GoogleApiAvailability: there are no Play services here.
package playservices;

import android.content.Context;

public final class PlayServicesChecker {

    public static final PlayServicesChecker INSTANCE = new PlayServicesChecker();

    /** ConnectionResult: 1 is SERVICE_MISSING. */
    public int checkAvailability(Context context, int minimumVersion) {
        return 1;
    }
}
