// Stand-in for a Firebase Auth internal (invented name): the result of a sign-in, its user.
package authinternal;

import com.google.firebase.auth.AuthResult;

public final class SignInResult implements AuthResult {

    public final AuthUser user;

    public SignInResult(AuthUser user) {
        this.user = user;
    }
}
