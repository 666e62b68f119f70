// Stand-in for a Google Mobile Ads internal (invented name): the default gateway.
package adcore;

public final class GatewayDefaults {
    public static final Gateway GATEWAY = new Gateway("https://googleads.g.doubleclick.net/mads/gma");
}
