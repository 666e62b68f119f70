// Stand-in for a Google Mobile Ads internal (invented name): a collected signal.
package adcore;

public final class Signal {
}
