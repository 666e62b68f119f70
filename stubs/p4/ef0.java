// Stand-in for a Google Mobile Ads internal (obfuscated name): an ad web view that can be destroyed.
package p4;

public interface ef0 {
    void destroy();
}
