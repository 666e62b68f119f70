// Stand-in for a Google Mobile Ads internal (invented name): the ad server gateway (its URL).
package adcore;

public class Gateway {
    public final String url;

    public Gateway(String url) {
        this.url = url;
    }
}
