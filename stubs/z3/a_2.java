// Stand-in for Google Sign-In's GoogleSignInClient (obfuscated name).
package z3;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class a_2 {

    public final Context a;
    public final GoogleSignInOptions d;

    public a_2(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.d = options;
    }

    /** The sign-in implementation: 4, the default sign-in intent, which the host answers. */
    public int e() {
        return 4;
    }
}
