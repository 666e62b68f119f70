// Stand-in for a Google Mobile Ads internal (obfuscated name): an exception reporter.
package p4;

public interface i50 {
    void d(Throwable t, String where);

    void f(Throwable t, String where, float sampling);
}
