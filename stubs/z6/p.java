// Stand-in for Firebase Auth's FirebaseUser (obfuscated name).
package z6;

public abstract class p {

    /** getUid() */
    public abstract String H();

    /** isAnonymous() */
    public abstract boolean I();
}
