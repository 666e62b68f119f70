// Stand-in for a Play-services sign-in internal (invented name): the sign-in result sent to the callbacks (its status code).
package result;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultData implements Parcelable {
    public static final Creator<ResultData> CREATOR = new Creator<ResultData>() {
        @Override
        public ResultData createFromParcel(Parcel in) {
            return new ResultData(in.readInt());
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };

    public final int status;

    public ResultData(int status) {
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
