// Stand-in for a Google Mobile Ads internal (invented name): a provider of the ad context.
package adcore;

public interface AdContextSource extends Provider {
    @Override
    AdContext get();
}
