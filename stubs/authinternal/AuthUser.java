// Stand-in for a Firebase Auth internal (invented name): the signed-in user.
package authinternal;

import com.google.firebase.auth.FirebaseUser;

public final class AuthUser extends FirebaseUser {

    private final String uid;
    private final boolean anonymous;
    /** Whether the last sign-in made this user. */
    public boolean newUser = true;

    public AuthUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }
}
