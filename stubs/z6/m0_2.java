// Stand-in for a Firebase Auth internal (obfuscated name): the callback through which a request
// makes its user the auth's current user.
package z6;

import com.google.firebase.auth.FirebaseAuth;

public final class m0_2 {

    private final FirebaseAuth auth;

    public m0_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void signedIn(p user) {
        auth.f = user;
    }
}
