// Stand-in for a Google Mobile Ads internal (invented name): the callbacks of the ExoPlayer adapter.
package adcore;

public interface PlayerCallbacks {
}
