// Stand-in for a Google Mobile Ads internal (invented name): the client registry, the same as adclient.ConfigRegistry.
package provider;

import adclient.ConfigRegistry;

public class AdsProvider extends ConfigRegistry {
    public static final ConfigRegistry instance = base;
}
