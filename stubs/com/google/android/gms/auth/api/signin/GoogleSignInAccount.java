// Stand-in for Google Sign-In's GoogleSignInAccount: a signed-in Google account, with an ID token
// (an unsigned JWT) whose subject is the account's id.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONObject;

public final class GoogleSignInAccount implements Parcelable {

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    public final String id;
    public final String idToken;

    public GoogleSignInAccount(String id) {
        // Always builds an unsigned token (alg none, subject the id); a real account holds a
        // Google-signed ID token, and only when one was requested.
        this(id, encode("{\"alg\":\"none\"}") + "." + encode("{\"sub\":" + JSONObject.quote(id) + "}") + ".");
    }

    private GoogleSignInAccount(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(idToken);
    }
}
