// Stand-in for a Google Sign-In internal (invented name): logs sign-in calls and makes the sign-in
// intent, which the host answers with a result intent (extras "googleSignInAccount", "googleSignInStatus").
package signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {

    /** The logger. */
    public static final SignInIntents LOG = new SignInIntents();

    /** Logs the call named. */
    public void log(String call) {
        Log.d("GoogleSignIn", call);
    }

    /** The sign-in intent for these options. */
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(context.getPackageName())
                .putExtra("serverClientId", options.serverClientId);
    }
}
