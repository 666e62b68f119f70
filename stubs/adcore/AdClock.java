// Stand-in for a Google Mobile Ads internal (invented name): the clock (wall time in ms).
package adcore;

public class AdClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
