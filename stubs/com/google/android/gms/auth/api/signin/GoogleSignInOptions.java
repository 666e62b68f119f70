// Stand-in for Google Sign-In's GoogleSignInOptions: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions {

    /** The email, openid, games and games-lite scopes. */
    public static final Scope E = new Scope("email");
    public static final Scope F = new Scope("openid");
    public static final Scope G = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope H = new Scope("https://www.googleapis.com/auth/games_lite");
    /** DEFAULT_SIGN_IN: the basic profile. */
    public static final GoogleSignInOptions C = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    /** scopes, account */
    public final ArrayList<Scope> t;
    public final Account u;
    /** server auth code requested, force code for refresh token */
    public final boolean w;
    public final boolean x;
    /** server client id, hosted domain */
    public final String y;
    public final String z;
    public final ArrayList<a4.a_2> A;
    /** log session id */
    public final String B;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, a4.a_2> extensions, String logSessionId) {
        this.t = scopes;
        this.u = account;
        this.w = serverAuthCodeRequested;
        this.x = forceCodeForRefreshToken;
        this.y = serverClientId;
        this.z = hostedDomain;
        this.A = new ArrayList<>(extensions.values());
        this.B = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, a4.a_2> D(List<a4.a_2> extensions) {
        Map<Integer, a4.a_2> map = new HashMap<>();
        for (a4.a_2 extension : extensions) {
            map.put(extension.type, extension);
        }
        return map;
    }
}
