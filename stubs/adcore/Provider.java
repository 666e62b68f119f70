// Stand-in for a Google Mobile Ads internal (invented name): a dependency provider.
package adcore;

public interface Provider {
    Object get();
}
