// Stand-in for a Play-services internal (obfuscated name): Objects.equal.
package f4;

public final class n {
    public static boolean a(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
