// Stand-in for a Firebase Auth internal (obfuscated name): the signed-in user.
package a7;

import z6.p;

public final class k0_2 extends p {

    private final String uid;
    private final boolean anonymous;
    /** Whether the last sign-in made this user. */
    public boolean B = true;

    public k0_2(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    @Override
    public String H() {
        return uid;
    }

    @Override
    public boolean I() {
        return anonymous;
    }
}
