// Stand-in for a Google Mobile Ads internal (invented name): the ad debug logging state (lock, enabled).
package adcore;

public final class AdDebugLogState {
    public static final Object lock = new Object();
    public static boolean enabled;
}
