// Stand-in for a Google Mobile Ads internal (obfuscated name): a web view that runs a script.
package p4;

public interface oz {
    void r(String script);
}
