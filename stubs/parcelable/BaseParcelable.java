// Stand-in for the Play services AbstractSafeParcelable.
package parcelable;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
