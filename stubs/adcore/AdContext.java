// Stand-in for a Google Mobile Ads internal (invented name): a dependency of the ad engine and loader with no called members.
package adcore;

public class AdContext {
}
