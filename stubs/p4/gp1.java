// Stand-in for a Google Mobile Ads internal (obfuscated name): an ad response whose body is t.c.
package p4;

public final class gp1 {
    public static final class Body {
        public String c;
    }

    public final Body t = new Body();
}
