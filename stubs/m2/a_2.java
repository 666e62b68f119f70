// Stand-in for a Google Mobile Ads internal (obfuscated name): joins five strings into a builder.
package m2;

public final class a_2 {
    public static StringBuilder b(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
