// Stand-in for a Google Mobile Ads internal (obfuscated name): the client holder whose util is a.
package k3;

import adcore.AdUtil;

public final class p {
    public static final p f = new p();
    public final AdUtil a = new AdUtil();
}
