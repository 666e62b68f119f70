// Stand-in for a measurement internal (obfuscated name): holder of the flag context b.
package g5;

public final class t1_2 {
    public static final s1_2 b = new s1_2();
}
