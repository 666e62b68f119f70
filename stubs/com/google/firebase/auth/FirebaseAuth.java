// Stand-in for Firebase Auth: the default app's signed-in user; a Google credential signs in the
// user its ID token names (the token's subject).
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

import a7.f0_2;
import a7.k0_2;

public final class FirebaseAuth {

    private static FirebaseAuth instance;
    /** The app, the auth api, the current user, the tenant id. */
    public final t6.e_2 a;
    public final x4.jh e = new x4.jh();
    public z6.p f;
    public String i;

    private FirebaseAuth(t6.e_2 app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        t6.e_2 app = t6.e_2.getInstance();
        if (instance == null || instance.a != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** signInWithCredential(credential) */
    public com.google.android.gms.tasks.Task<z6.c_2> b(z6.s_2 credential) {
        String uid;
        try {
            String payload = credential.idToken.split("\\.")[1];
            uid = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE))).getString("sub");
        } catch (Exception e) {
            return com.google.android.gms.tasks.Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed.", e));
        }
        k0_2 user = new k0_2(uid, false);
        f = user;
        return com.google.android.gms.tasks.Tasks.forResult(new f0_2(user));
    }
}
