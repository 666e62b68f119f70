// Stand-in for a Google Mobile Ads internal (invented name): the clock (a = wall time in ms).
package adcore;

public class AdClock {
    public long a() {
        return System.currentTimeMillis();
    }
}
