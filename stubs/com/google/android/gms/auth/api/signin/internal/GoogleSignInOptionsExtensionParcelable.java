// Stand-in for Google Sign-In's GoogleSignInOptionsExtensionParcelable: a sign-in options extension.
package com.google.android.gms.auth.api.signin.internal;

public final class GoogleSignInOptionsExtensionParcelable {

    public final int type;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        this.type = type;
    }
}
