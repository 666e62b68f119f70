// Stand-in for a Firebase Auth internal (obfuscated name): the result of a sign-in, its user.
package a7;

import z6.c_2;

public final class f0_2 implements c_2 {

    public final k0_2 user;

    public f0_2(k0_2 user) {
        this.user = user;
    }
}
