// Stand-in for a Google Mobile Ads internal (invented name): an ad web view that can be destroyed.
package adcore;

public interface AdWebView {
    void destroy();
}
