// Stand-in for a Play-services sign-in internal (invented name): a sign-in request (its account name).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInRequest implements Parcelable {
    public static final Creator<SignInRequest> CREATOR = new Creator<SignInRequest>() {
        @Override
        public SignInRequest createFromParcel(Parcel in) {
            return new SignInRequest(in.readString());
        }

        @Override
        public SignInRequest[] newArray(int size) {
            return new SignInRequest[size];
        }
    };

    public final String account;

    public SignInRequest(String account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(account);
    }
}
