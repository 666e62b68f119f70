// Stand-in for a Google Mobile Ads internal (obfuscated name): the app settings JSON with its update time.
package p4;

public final class aa0 {
    public final String e;
    public long f;

    public aa0(String json, long time) {
        this.e = json;
        this.f = time;
    }
}
