// Stand-in for a Google Mobile Ads internal (invented name): joins five strings into a builder (join).
package adcore;

public final class StringBuilders {
    public static StringBuilder join(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
