/*
 * Parcelable pair of a String and an int, written as a tagged object with the text as field 1 and
 * the int as field 2.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import client.IndexedCreator;
import parcel.Checks;
import parcelable.BaseParcelable;

/** Parcelable for a String, integer pair. */
public final class StringIntParcelable extends BaseParcelable {

	public static final Parcelable.Creator<StringIntParcelable> CREATOR = new IndexedCreator(13);

	public final String text;
	public final int number;

	public StringIntParcelable(String text, int number) {
		// A null text is stored as "", so writeToParcel always writes a string.
		this.text = text == null ? "" : text;
		this.number = number;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int startPos = Checks.beginObjectHeader(parcel, 20293);
		Checks.writeString(parcel, 1, this.text);
		// Field 2 gets a header with size 4, the byte width of the int written next.
		Checks.writeHeader(parcel, 2, 4);
		parcel.writeInt(this.number);
		// Uses the position returned by beginObjectHeader, so both calls must wrap all of the
		// field writes.
		Checks.finishObjectHeader(parcel, startPos);
	}

}
