// Stand-in for a Google Sign-In internal (obfuscated name): makes the sign-in intent, which the host
// answers with a result intent (extras "googleSignInAccount", "googleSignInStatus").
package a4;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class m_2 {

    /** The logger. */
    public static final m_2 a = new m_2();

    /** Logs the call named. */
    public void a(String call) {
        Log.d("GoogleSignIn", call);
    }

    /** The sign-in intent for these options. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(context.getPackageName())
                .putExtra("serverClientId", options.y);
    }
}
