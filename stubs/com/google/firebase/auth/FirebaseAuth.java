// Stand-in for Firebase Auth: the default app's signed-in user; a Google credential signs in the
// user its ID token names (the token's subject).
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import authinternal.AuthApi;
import authinternal.AuthUser;
import authinternal.SignInResult;

public final class FirebaseAuth {

    private static FirebaseAuth instance;
    public final FirebaseApp app;
    public final AuthApi api = new AuthApi();
    public FirebaseUser currentUser;
    public String tenantId;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /**
     * Takes the user id from the unchecked token payload and returns a finished task; Firebase
     * Auth verifies the credential on its server first.
     */
    public Task<AuthResult> signInWithCredential(GoogleAuthCredential credential) {
        String uid;
        try {
            String payload = credential.idToken.split("\\.")[1];
            uid = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE))).getString("sub");
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed.", e));
        }
        AuthUser user = new AuthUser(uid, false);
        currentUser = user;
        return Tasks.forResult(new SignInResult(user));
    }
}
