// Stand-in for a Google Mobile Ads internal (obfuscated name): the ad debug logging state (lock b, enabled c).
package p4;

public final class ra0 {
    public static final Object b = new Object();
    public static boolean c;
}
