// Stand-in for a Play-services sign-in internal (invented name): a status sent to the callbacks (its code).
package result;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusData implements Parcelable {
    public static final Creator<StatusData> CREATOR = new Creator<StatusData>() {
        @Override
        public StatusData createFromParcel(Parcel in) {
            return new StatusData(in.readInt());
        }

        @Override
        public StatusData[] newArray(int size) {
            return new StatusData[size];
        }
    };

    public final int status;

    public StatusData(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
    }
}
