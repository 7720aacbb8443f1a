// Stand-in for the Mobile Ads native ad's remote interface (store and star rating).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class ng {

    private final String store;
    private final double starRating;

    public ng(String store, double starRating) {
        this.store = store;
        this.starRating = starRating;
    }

    /** Store name. */
    public String C() throws RemoteException {
        return store;
    }

    /** Star rating, -1 when there is none. */
    public double zze() throws RemoteException {
        return starRating;
    }
}
