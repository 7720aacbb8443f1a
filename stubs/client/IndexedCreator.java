// Stand-in for the Play services SafeParcel creator shared by several types (kind 13:
// app.support.StringIntParcelable); it reads what parcel.Checks writes.
package client;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.StringIntParcelable;

public final class IndexedCreator implements Parcelable.Creator {

    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Unlike SafeParcelReader, which throws a ParseException, this checks neither the object
        // header's id nor a length that runs past the parcel.
        int end = size(parcel, parcel.readInt());
        end += parcel.dataPosition();
        String text = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldSize = size(parcel, header);
            int fieldStart = parcel.dataPosition();
            switch (header & 0xFFFF) {
                case 1:
                    text = parcel.readString();
                    break;
                case 2:
                    number = parcel.readInt();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(fieldStart + fieldSize);
        }
        return new StringIntParcelable(text, number);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringIntParcelable[size];
    }
}
