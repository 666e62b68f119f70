// Stand-in for a Google Mobile Ads internal (obfuscated name): the client holder whose util is a.
package k3;

import m3.q1_2;

public final class p {
    public static final p f = new p();
    public final q1_2 a = new q1_2();
}
