// Stand-in for a Google Sign-In internal (obfuscated name): a sign-in options extension.
package a4;

public final class a_2 {

    public final int type;

    public a_2(int type) {
        this.type = type;
    }
}
