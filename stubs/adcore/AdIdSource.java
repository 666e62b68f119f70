// Stand-in for a Google Mobile Ads internal (invented name): a provider of an id string.
package adcore;

public interface AdIdSource extends Provider {
    @Override
    String get();
}
