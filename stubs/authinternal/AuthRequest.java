// Stand-in for a Firebase Auth internal (invented name): a request the auth api runs, for an app,
// signing its user in through a callback.
package authinternal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;

public abstract class AuthRequest {

    public FirebaseApp app;
    public SignInCallback callback;

    public void setApp(FirebaseApp app) {
        this.app = app;
    }

    public void setCallback(SignInCallback callback) {
        this.callback = callback;
    }

    /** Runs the request: its result. */
    abstract AuthResult run();
}
