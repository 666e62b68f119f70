// Stand-in for a Firebase Auth internal (invented name): the anonymous sign-in request, which signs
// in a new anonymous user (one tenant here, so the tenant id is not kept).
package authinternal;

import com.google.firebase.auth.AuthResult;

import java.util.UUID;

public final class AnonymousSignInRequest extends AuthRequest {

    public AnonymousSignInRequest(String tenantId) {
    }

    @Override
    AuthResult run() {
        AuthUser user = new AuthUser(UUID.randomUUID().toString(), true);
        callback.signedIn(user);
        return new SignInResult(user);
    }
}
