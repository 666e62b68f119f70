// Stand-in for Google Sign-In's GoogleSignInResult (obfuscated name).
package z3;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {

    public final GoogleSignInAccount t;
    public final Status s;

    public b_2(GoogleSignInAccount account, Status status) {
        this.t = account;
        this.s = status;
    }
}
