// Stand-in for a Google Mobile Ads internal (invented name): a provider built from other providers.
package adcore;

public interface ProviderFactory extends Provider {
}
