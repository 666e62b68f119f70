// Stand-in for a Google Mobile Ads internal (invented name): the app settings JSON with its update time.
package adcore;

public final class AppSettings {
    public final String json;
    public long lastUpdateMs;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }
}
