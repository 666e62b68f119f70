// Stand-in for a Google Mobile Ads internal (invented name): the client registry (k3.r_2, provider.AdsProvider) and its flag store.
package adclient;

import p4.hr;

public class ConfigRegistry {
    public static final ConfigRegistry base = new ConfigRegistry();
    public final hr flags = new hr();
    public final hr c = flags;
    public final hr settings = flags;
}
