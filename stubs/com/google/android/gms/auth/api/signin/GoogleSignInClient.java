// Stand-in for Google Sign-In's GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignInClient {

    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The sign-in implementation: 4, the default sign-in intent, which the host answers. */
    public int getImplementation() {
        return 4;
    }
}
