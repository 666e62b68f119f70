package app.binder;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelReader {
    /** Reads a parcelable written after a presence flag (0 = null). */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag is consumed even for null, so the parcel position always moves past it.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
