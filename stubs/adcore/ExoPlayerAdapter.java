// Stand-in for a Google Mobile Ads internal (invented name): the ExoPlayer adapter with its callbacks.
package adcore;

public class ExoPlayerAdapter {
    public PlayerCallbacks callbacks;
}
