// Stand-in for a Google Mobile Ads internal (obfuscated name): the client registry whose flag store is c.
package k3;

public class r_2 extends adclient.ConfigRegistry {
    public static final adclient.ConfigRegistry d = base;
}
