// Stand-in for Firebase Auth's GoogleAuthCredential (obfuscated name).
package z6;

public final class s_2 {

    public final String idToken;
    public final String accessToken;

    public s_2(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
