// Stand-in for a Firebase Auth internal (invented name): the callback through which a request
// makes its user the auth's current user.
package authinternal;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class SignInCallback {

    private final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void signedIn(FirebaseUser user) {
        auth.currentUser = user;
    }
}
