// Stand-in for a Google Mobile Ads internal (invented name): the client registry (provider.AdsProvider) and its flag store.
package adclient;

import adcore.FlagStore;

public class ConfigRegistry {
    public static final ConfigRegistry base = new ConfigRegistry();
    public final FlagStore flags = new FlagStore();
    public final FlagStore settings = flags;
}
